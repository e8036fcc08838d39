/*
 * Slider calls it for every progress change, whether the user drags or code sets the value.
 */
package slider;

/** Hears the Slider's value. */
public interface OnValueChangedListener {
    void updateProgress(int progress);
}
