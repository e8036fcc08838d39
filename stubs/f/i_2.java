package f;

/** The decompiled name of AlertController.AlertParams: c is the dialog's icon, which jn0.j() sets. */
public final class i_2 {
    public int c;
}
