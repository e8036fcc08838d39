package f;

/** A decompiled library helper that joins text. */
public final class j0_2 {
    public static String h(String text, int value) {
        return text + value;
    }
}
