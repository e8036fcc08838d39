package androidx.emoji2.text;

/** A decompiled library holder: u holds one object. */
public final class v_2 {
    public Object u;

    public v_2(int kind) {
    }
}
