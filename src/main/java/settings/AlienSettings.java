/*
 * Holds one static id, shared by every user of the class.
 */
package settings;

/** Settings kept under "AlienSettings". */
public class AlienSettings {
    public static int id;
}
