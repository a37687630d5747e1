/*
 * Adds nothing of its own to TextInputField; ActivationScreen reads the entered code from it.
 */
package unnamed;

public class TextInput extends TextInputField {
}
