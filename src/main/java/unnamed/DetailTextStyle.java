package unnamed;

/**
 * Style of the rows of a choice list: a row with a check mark.
 */
public class DetailTextStyle extends CheckBoxStyle {
}
