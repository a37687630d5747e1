package unnamed;

/** Creates an error screen that can be used to displayed
 *  error Messages for the user
 */
public class ErrorScreen extends AlignedText
{
    public ErrorScreen(String messageText, int _width)
    {
        styleId = 1019;
        DisplayConfig params = (DisplayConfig)ScreenManager.styles.createComponent(styleId);
        int margins = params.getMarginWidth();
        int paddings = params.getPaddingWidth();
        int border1 = params.getLeftBorderWidth();
        int border2 = params.getRightBorderWidth();
        // Margins, paddings and both borders are subtracted so the text wraps inside the box. For
        // example, 176 - 4 - 6 - 1 - 1 = 164.
        _width = _width - margins -
                paddings - border1 - border2;
        
        layoutTextWithWidth(params, messageText, _width);
        
        applyInsets(params);
    }
}
