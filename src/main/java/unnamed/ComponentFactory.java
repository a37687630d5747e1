/*
 * Builds preconfigured layout objects for the UI, chosen by an integer type code passed to
 * createComponent. The constructor derives a set of spacing values from PercentScale once. Each
 * branch of createComponent combines those fields with Font.getFont results and literal colours to
 * fill a new DisplayConfig, IconItem, TextStyle, TextPanel or other LayoutBounds subtype. Codes 22
 * to 25 go to createTabButton, and codes 1003 to 1005 are handled in a block after the main
 * switch. Codes with no branch give null, so callers must check the result before using it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Spacing fields are filled only in the constructor, so an instance keeps the PercentScale results
 * it saw when it was built. A new factory is needed to pick up different scale results.
 */
public class ComponentFactory {

    // Layout helpers
    private int horizontalMargin = 0;             // left/right margin
    /**
     * Derived from scaleWidth, not scaleHeight, so vertical spacing follows the width scale. It is
     * the third and fourth padding argument in most DisplayConfig, TextPanel and IconItem
     * branches.
     */
    private int verticalMargin = 0;               // top/bottom margin
    /**
     * Subtracted twice from contentWidth, and used as the side margins in cases 1008, 1009, 1011
     * and 1021, which puts that subtracted space back around the item.
     */
    private int innerMarginX = 0;                 // horizontal padding inside panels
    /**
     * Supplies the third and fourth margin argument in most header, list and kind 6 branches, so
     * changing it shifts spacing across many components at once.
     */
    private int innerMarginY = 0;                 // vertical padding inside panels
    /**
     * Equals the full scaled width minus both horizontal margins and both inner paddings. It is
     * read by cases 1008 and 1021.
     */
    private int contentWidth = 0;                 // usable width inside margins
    /**
     * Although it is computed from width values, it serves as the width of the header-style
     * DisplayConfigs (cases 0, 4, 8, 11, 14, 15, 21 and 1019) and as the FontHolder maximum width.
     */
    private int contentHeight = 0;                // usable width of header cells (set in constructor)
    /**
     * Taken from scaleHeight(80) and read only by the ScrollConfig branch, case 1021.
     */
    private int itemHeight = 0;                   // recommended list item height
    /**
     * scaleWidth(6). It is subtracted once in the kind 6 width formula and twice in the list
     * widths of cases 19, 20 and 1001, where it also serves as the side padding.
     */
    private int gap = 0;                          // small gap between items
    /**
     * First padding argument of the header configs and of FontHolder. It is also subtracted when
     * contentHeight is computed.
     */
    private int topOffset = 0;                    // small top offset inside panels
    /**
     * Side margin of the list panels and second margin argument of the header configs. It is also
     * subtracted in several width formulas and in contentHeight.
     */
    private int bottomOffset = 0;                 // small bottom offset
    /**
     * First margin argument of the header configs. Case 21 also uses it as its second padding
     * argument in place of gap.
     */
    private int lowerMargin = 0;                  // margin depth for inner panels

    // Color palette
    private final int colorDeepTeal      = 0x2E9C3D;
    private final int colorCream         = 0xFDD003;
    private final int colorSlate         = 0x222E9C;
    private final int colorBlack         = 0x000000;
    private final int colorWhite         = 0xFFFFFF;

    private final int colorMint          = 0xA4CEE7;
    private final int colorPeach         = 0xFFFACD;
    private final int colorOrange        = 0xFECC00;
    private final int colorDarkBlue      = 0x00008B;

    private final int colorCoral         = 0xFF6347;
    private final int colorDarkGray      = 0x191970;
    private final int colorLightGray     = 0x44537A;
    private final int colorMidGray       = 0x5A5A5A;
    private final int colorSilver        = 0x53868B;
    private final int colorSteel         = 0x949494;
    private final int colorNearBlack     = 0x080808;
    private final int colorGold          = 0xE9E4BB;
    private final int colorIvory         = 0xFFD002;
    private final int colorYellow        = 0xFFE77F;
    private final int colorPink          = 0xC4390B;
    private final int colorBeige         = 0xDF8508;
    private final int colorLavender      = 0xE5E5E5;
    private final int colorTan           = 0xA45024;

    /**
     * The order of assignments matters. contentWidth needs both margins first, and contentHeight
     * needs topOffset, lowerMargin, gap and bottomOffset. Each derived value is therefore computed
     * after the fields it subtracts; moving either line up would subtract zeros and give a wider
     * value.
     */
    public ComponentFactory() {
        // initialize paddings and margins
        horizontalMargin = PercentScale.scaleWidth(3);
        verticalMargin = PercentScale.scaleWidth(3);
        innerMarginX = PercentScale.scaleWidth(2);
        innerMarginY = PercentScale.scaleWidth(2);

        // Example: if scaleWidth(100) gives 240, scaleWidth(3) gives 7 and scaleWidth(2) gives 5,
        // then contentWidth = 240 - 14 - 10 = 216.
        contentWidth = PercentScale.scaleWidth(100) - (horizontalMargin * 2) - (innerMarginX * 2);
        // The only constructor value taken from the height scale.
        itemHeight = PercentScale.scaleHeight(80);
        gap = PercentScale.scaleWidth(6);

        topOffset = PercentScale.scaleWidth(1);
        bottomOffset = PercentScale.scaleWidth(2);
        lowerMargin = PercentScale.scaleWidth(1);

        // Example: with scaleWidth(100)=240, scaleWidth(1)=2, scaleWidth(6)=14 and
        // scaleWidth(2)=5, the result is 240 - 2 - 2 - 14 - 5 = 217. Every term comes from
        // scaleWidth, so the result is a width.
        contentHeight = PercentScale.scaleWidth(100) - topOffset - lowerMargin - gap - bottomOffset;
    }

    /**
     * Maps a type code to a newly constructed, configured object. Each matched branch creates a
     * fresh instance, so a caller can change the result without affecting later calls. Codes
     * without a case, such as 6, 9, 12, 13, 17 and any other unlisted value, return null. Codes
     * 1003 to 1005 pass through default and are then replaced by the FontHolder block after the
     * switch.
     */
    public LayoutBounds createComponent(int type) {
        // Stays null for unmatched codes, and that null is what the method returns for them.
        LayoutBounds builder = null;

        switch (type) {

            // Large bold header. Cases 0, 4 and 14 are identical except for the font: bold large
            // here, plain small in case 4 and plain medium in case 14.
            case 0: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                tp.setKind(0);
                // The width is contentHeight, the width-derived value from the constructor, not a
                // height.
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                // In both the padding and the margin call, the last two arguments take the same
                // value.
                tp.setPadding(topOffset, gap, verticalMargin, verticalMargin);
                tp.setMargin(lowerMargin, bottomOffset, innerMarginY, innerMarginY);

                builder = tp;
                break;
            }

            // Kind 6 config shared by cases 1, 5 and 26, which differ only in text colour.
            case 1: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(6);
                tp.setSpan(3);
                // The local span repeats the value passed to setSpan so that the width, padding
                // and margin below use it. Changing one without the other would let them disagree.
                int span = 3;

                // Example: with scaleWidth(100)=240, gap=14 and bottomOffset=5, the width is 240 -
                // 12 - 14 - 5 = 209.
                tp.setWidth(PercentScale.scaleWidth(100) - 4 * span - gap - bottomOffset);
                tp.setFont(bodyFont);
                tp.setLayout(1);

                tp.setTextColor(0xFFFACD);
                tp.setBackColor(0x000000);
                tp.setHighlightColor(0x5A5A5A);

                tp.setInnerPadding(5);
                tp.setOuterPadding(5);
                tp.setPadding(span, span, verticalMargin, verticalMargin);
                tp.setMargin(span, span, innerMarginY, innerMarginY);
                builder = tp;
                break;
            }

            case 2: {
                // Same as case 1014 except for the kind: 0 here, 1 there.
                IconItem element = new IconItem();
                element.setKind(0);
                element.setBorderSize(3);
                element.setBorderColor(0x00008B);
                element.setBackColor(0x53868B);
                element.setTextColor(0x191970);
                element.setIcon(PopUpItem.ICON_SELECTED);
                // The 6 subtracted from the scaled width is a fixed pixel count, so it does not
                // grow with the screen.
                element.setWidth(PercentScale.scaleWidth(100) - 6);

                element.setPadding(1, 1, 1, 1);
                element.setMargin(1, 1, 1, 1);
                element.setOverlay(PopUpItem.ICON_FOCUSED);
                builder = element;
                break;
            }

            case 3: {
                // builder is declared as LayoutBounds, so every TextStyle setter below needs a
                // cast. Assigning the new object to builder first also makes it the returned
                // result.
                builder = new TextStyle();
                Font titleF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                Font valueF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                Font labelF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

                ((TextStyle) builder).setAnchorIndex(3);
                ((TextStyle) builder).setEndIndex(0);
                ((TextStyle) builder).setTitleFont(titleF);
                ((TextStyle) builder).setBodyFont(valueF);
                ((TextStyle) builder).setSmallFont(labelF);
                ((TextStyle) builder).setLeftPadding(2);
                ((TextStyle) builder).setLabelWidth(0xFFFFFF);
                ((TextStyle) builder).setTopPadding(0);

                ((TextStyle) builder).setIndent(titleF.getHeight());
                ((TextStyle) builder).setSpacingX(labelF.getHeight());

                ((TextStyle) builder).setPadding(1, 1, 1, 1);
                ((TextStyle) builder).setMargin(1, 1, 3, 3);
                break;
            }

            // Header like case 0, but with a plain small font.
            case 4: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                tp.setKind(0);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                tp.setPadding(topOffset, gap, verticalMargin, verticalMargin);
                tp.setMargin(lowerMargin, bottomOffset, innerMarginY, innerMarginY);
                builder = tp;
                break;
            }

            // Same as case 1 apart from the text colour.
            case 5: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(6);
                tp.setSpan(3);
                int span = 3;

                tp.setWidth(PercentScale.scaleWidth(100) - 4 * span - gap - bottomOffset);
                tp.setFont(bodyFont);
                tp.setLayout(1);

                tp.setTextColor(0xE9E4BB);
                tp.setBackColor(0x000000);
                tp.setHighlightColor(0x5A5A5A);

                tp.setInnerPadding(5);
                tp.setOuterPadding(5);
                tp.setPadding(span, span, verticalMargin, verticalMargin);
                tp.setMargin(span, span, innerMarginY, innerMarginY);

                builder = tp;
                break;
            }

            // Kind 5 variant. setSpan receives 4, while the local span used for width, padding and
            // margin is 3, so the width matches cases 1, 5 and 26. It also adds a border colour,
            // uses layout 2 and sets no inner or outer padding.
            case 7: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(5);
                tp.setSpan(4);
                int span = 3;

                tp.setWidth(PercentScale.scaleWidth(100) - 4 * span - gap - bottomOffset);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x44537A);
                tp.setTextColor(0xFFFACD);
                tp.setBackColor(0x000000);
                tp.setHighlightColor(0xA4CEE7);

                tp.setPadding(span, span, verticalMargin, verticalMargin);
                tp.setMargin(span, span, innerMarginY, innerMarginY);

                builder = tp;
                break;
            }

            // Differs from case 4 in two ways: the background colour, and using 1 instead of
            // verticalMargin and innerMarginY as the last padding and margin arguments.
            case 8: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                tp.setKind(0);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x191970);

                tp.setPadding(topOffset, gap, verticalMargin, 1);
                tp.setMargin(lowerMargin, bottomOffset, innerMarginY, 1);
                builder = tp;
                break;
            }

            // Uses a fixed-percentage width of scaleWidth(95), with radius 4 and orientation 1.
            // Case 1002 has the same shape without radius and orientation, and uses a medium font
            // and layout 2.
            case 10: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
                tp.setKind(0);
                tp.setRadius(4);
                tp.setOrientation(1);
                tp.setWidth(PercentScale.scaleWidth(95));
                tp.setFont(bodyFont);
                tp.setLayout(1);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                tp.setPadding(2, 2, 0, 0);
                tp.setMargin(1, 1, 0, 0);

                builder = tp;
                break;
            }

            // Sets no border or text colour, so those keep whatever DisplayConfig holds on
            // construction. Otherwise it matches case 0, but with a bold medium font.
            case 11: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(0);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBackColor(0x000000);

                tp.setPadding(topOffset, gap, verticalMargin, verticalMargin);
                tp.setMargin(lowerMargin, bottomOffset, innerMarginY, innerMarginY);

                builder = tp;
                break;
            }

            // Plain medium variant of the case 0 header.
            case 14: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                tp.setKind(0);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                tp.setPadding(topOffset, gap, verticalMargin, verticalMargin);
                tp.setMargin(lowerMargin, bottomOffset, innerMarginY, innerMarginY);

                builder = tp;
                break;
            }

            // Bold small header with every padding and margin value at zero.
            case 15: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
                tp.setKind(0);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                tp.setPadding(0, 0, 0, 0);
                tp.setMargin(0, 0, 0, 0);

                builder = tp;
                break;
            }

            // The four resource paths are added as strings, in order, and no image is loaded in
            // this method.
            case 16: {
                ProgressImages ctrl = new ProgressImages();
                Vector images = new Vector();
                images.addElement("/resources/watch_1.png");
                images.addElement("/resources/watch_2.png");
                images.addElement("/resources/watch_3.png");
                images.addElement("/resources/watch_4.png");
                ctrl.setImages(images);
                ctrl.setProgress(600);
                ctrl.setPadding(0, 0, 0, 0);
                ctrl.setMargin(0, 0, 0, 0);
                builder = ctrl;
                break;
            }

            // The value is half of the maximum. The thickness scales with width while the four
            // colours are fixed.
            case 18: {
                Gauge gauge = new Gauge();
                gauge.setMaxValue(50);
                gauge.setValue(25);
                gauge.setThickness(PercentScale.scaleWidth(9));
                gauge.setFillColor(0xFFD002);
                gauge.setBorderColor(0xC4390B);
                gauge.setProgressColor(0xFFE77F);
                gauge.setTrackColor(0xDF8508);
                gauge.setPadding(0, 0, 1, 1);
                gauge.setMargin(0, 0, 0, 0);
                builder = gauge;
                break;
            }

            // Shares colours, style, width and scroll settings with the TextPanel of case 20. This
            // panel is shorter (scaleHeight(50) against 70), holds up to 25 items against 15, and
            // uses 1 rather than verticalMargin for the last two padding arguments.
            case 19: {
                HintPanel hintList = new HintPanel();

                hintList.setBorderWidth(0);
                hintList.setTextColor(0xFECC00);
                hintList.setHighlightColor(0xFFFACD);
                hintList.setSelectedColor(0xFFFACD);
                hintList.setStyle(ListView.STYLE_PLAIN);
                // Example: with scaleWidth(100)=240, gap=14 and bottomOffset=5, the width is 240 -
                // 28 - 10 = 202. The same two values are then used as the side padding and side
                // margin.
                hintList.setWidth(PercentScale.scaleWidth(100) - 2 * gap - 2 * bottomOffset);
                hintList.setHeight(PercentScale.scaleHeight(50));

                hintList.setPadding(gap, gap, 1, 1);
                hintList.setMargin(bottomOffset, bottomOffset, innerMarginY, innerMarginY);
                hintList.setMaxItems(25);
                hintList.setScrollTrackColor(0xE5E5E5);
                hintList.setScrollBarColor(0xA45024);
                hintList.setScrollStep(10);
                builder = hintList;
                break;
            }

            // Case 1001 builds the same TextPanel without the item limit, the scroll settings and
            // the four values set at the end here.
            case 20: {
                TextPanel hintList = new TextPanel();

                hintList.setBorderWidth(0);
                hintList.setTextColor(0xFECC00);
                hintList.setHighlightColor(0xFFFACD);
                hintList.setSelectedColor(0xFFFACD);
                hintList.setStyle(ListView.STYLE_PLAIN);
                hintList.setWidth(PercentScale.scaleWidth(100) - 2 * gap - 2 * bottomOffset);
                hintList.setHeight(PercentScale.scaleHeight(70));

                hintList.setPadding(gap, gap, verticalMargin, verticalMargin);
                hintList.setMargin(bottomOffset, bottomOffset, innerMarginY, innerMarginY);
                hintList.setMaxItems(15);
                hintList.setScrollTrackColor(0xE5E5E5);
                hintList.setScrollBarColor(0xA45024);
                hintList.setScrollStep(10);
                // The pagination band of the result view: arc radius 10% of its height, five
                // slots, a blue band with gold arrows.
                hintList.setWidthValue(10);
                hintList.setLeftValue(0x222E9C);
                hintList.setRightValue(0xFECC00);
                hintList.setBottomValue(5);
                builder = hintList;
                break;
            }

            // Header variant with radius 4, orientation 2, and lowerMargin in the second padding
            // slot.
            case 21: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(0);
                tp.setRadius(4);
                tp.setOrientation(2);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                tp.setPadding(topOffset, lowerMargin, verticalMargin, verticalMargin);
                tp.setMargin(lowerMargin, bottomOffset, innerMarginY, innerMarginY);
                builder = tp;
                break;
            }

            // Tab buttons
            case 22:
            case 23:
            case 24:
            // All four codes share createTabButton, where only the background colour depends on
            // the code.
            case 25: {
                builder = createTabButton(type);
                break;
            }

            // Third member of the kind 6 group with cases 1 and 5.
            case 26: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(6);
                tp.setSpan(3);
                int span = 3;

                tp.setWidth(PercentScale.scaleWidth(100) - 4 * span - gap - bottomOffset);
                tp.setFont(bodyFont);
                tp.setLayout(1);

                tp.setTextColor(0x2E9C3D);
                tp.setBackColor(0x000000);
                tp.setHighlightColor(0x5A5A5A);

                tp.setInnerPadding(5);
                tp.setOuterPadding(5);
                tp.setPadding(span, span, verticalMargin, verticalMargin);
                tp.setMargin(span, span, innerMarginY, innerMarginY);

                builder = tp;
                break;
            }

            // Leaves max items, scroll colours and scroll step at their TextPanel defaults.
            case 1001: {
                TextPanel list = new TextPanel();

                list.setBorderWidth(0);
                list.setTextColor(0xFECC00);
                list.setHighlightColor(0xFFFACD);
                list.setSelectedColor(0xFFFACD);
                list.setStyle(ListView.STYLE_PLAIN);
                list.setWidth(PercentScale.scaleWidth(100) - 2 * gap - 2 * bottomOffset);
                list.setHeight(PercentScale.scaleHeight(70));

                list.setPadding(gap, gap, verticalMargin, verticalMargin);
                list.setMargin(bottomOffset, bottomOffset, innerMarginY, innerMarginY);

                builder = list;
                break;
            }

            case 1002: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(0);
                tp.setWidth(PercentScale.scaleWidth(95));
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x00008B);
                tp.setTextColor(0xFF6347);
                tp.setBackColor(0x000000);

                tp.setPadding(2, 2, 0, 0);
                tp.setMargin(1, 1, 0, 0);
                builder = tp;
                break;
            }

            // All six images load inside one try block. The first failure stops the rest, so the
            // failing image and every later one stay null while earlier ones are kept. The alert
            // is still configured with whatever loaded and is returned.
            case 1006: {
                AlertStyle alert = new AlertStyle();
                Image errorImage = null;
                Image infoImage = null;
                Image warningImage = null;
                Image choiceImage = null;
                Image yesImage = null;
                Image noImage = null;
                try {
                    errorImage = Image.createImage("/resources/alert_error.png");
                    infoImage = Image.createImage("/resources/alert_info.png");
                    warningImage = Image.createImage("/resources/alert_warning.png");
                    choiceImage = Image.createImage("/resources/alert_choice.png");
                    yesImage = Image.createImage("/resources/yes.png");
                    noImage = Image.createImage("/resources/no.png");
                } catch (Exception e) {
                    // The exception is only printed to standard output and not rethrown, so
                    // createComponent still returns the alert.
                    System.out.println(new StringBuffer().append("Alert init pictures exc: ").append(e.toString())
                            .toString());
                }
                alert.setBorderColor(0x000000);
                alert.setBackColor(0xFFFFFF);
                alert.setTextColor(0x000000);
                alert.setErrorImage(errorImage);
                alert.setChoiceImage(choiceImage);
                alert.setInfoImage(infoImage);
                alert.setWarningImage(warningImage);
                alert.setYesImage(yesImage);
                alert.setNoImage(noImage);
                alert.setWidth(PercentScale.scaleWidth(95));
                alert.setHeight(PercentScale.scaleHeight(80));
                // Button height, border width, line spacing and the text and button paddings are
                // fixed pixel values, while the width, height and icon margin scale.
                alert.setButtonHeight(15);
                alert.setIconMargin(PercentScale.scaleWidth(5));
                alert.setBorderWidth(2);
                alert.setLineSpacing(2);
                alert.setTextPadding(3);
                alert.setButtonPadding(4);
                alert.setButtonColor(0x403300);
                alert.setPadding(0, 0, 0, 0);
                alert.setMargin(0, 0, 0, 0);
                builder = alert;
                break;
            }

            case 1007: {
                // Fixed width of 2, with the minimum thumb height taken from scaleHeight(5).
                Divider indicator = new Divider();
                indicator.setWidth(2);
                indicator.setTrackColor(0x949494);
                indicator.setThumbColor(0x080808);
                indicator.setBorderWidth(1);
                indicator.setMinThumbHeight(PercentScale.scaleHeight(5));
                indicator.setPadding(0, 0, 0, 0);
                indicator.setMargin(0, 0, 0, 0);
                builder = indicator;
                break;
            }

            case 1008: {
                // Unlike case 2, this icon item sets a height and uses contentWidth. It has
                // horizontalMargin/verticalMargin padding and innerMarginX/innerMarginY margin.
                // Width plus both side paddings and margins adds back to scaleWidth(100): 216 + 14
                // + 10 = 240 with the constructor example.
                IconItem element = new IconItem();
                element.setKind(0);
                element.setBorderSize(3);
                element.setBorderColor(0x00008B);
                element.setBackColor(0x53868B);
                element.setTextColor(0x191970);
                element.setIcon(PopUpItem.ICON_NORMAL);

                element.setHeight(PercentScale.scaleHeight(80));
                element.setWidth(contentWidth);

                element.setPadding(horizontalMargin, horizontalMargin, verticalMargin, verticalMargin);
                element.setMargin(innerMarginX, innerMarginX, innerMarginY, innerMarginY);
                element.setOverlay(PopUpItem.ICON_FOCUSED);
                builder = element;
                break;
            }

            case 1009: {
                // DetailTextStyle gets the same font, anchor and padding setters as the TextStyle
                // cases, plus shape, mark and size.
                DetailTextStyle detail = new DetailTextStyle();
                Font titleF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
                Font valueF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                Font labelF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

                detail.setAnchorIndex(3);
                detail.setEndIndex(6);
                detail.setTitleFont(titleF);
                detail.setBodyFont(valueF);
                detail.setSmallFont(labelF);
                detail.setLeftPadding(2);
                detail.setLabelHeight(0);
                detail.setLabelWidth(0xFFFACD);
                detail.setTopPadding(0);
                detail.setRightPadding(0xBF3EFF);
                detail.setShape(0);
                detail.setMark(0);
                detail.setSize(8);

                // The first padding argument is five times horizontalMargin, for example 35 when
                // horizontalMargin is 7, while the second stays at one margin.
                detail.setPadding(horizontalMargin * 5, horizontalMargin, verticalMargin, verticalMargin);
                detail.setMargin(innerMarginX, innerMarginX, innerMarginY, innerMarginY);

                // All three spacing values follow font heights, so they adapt to the device fonts
                // rather than the scale.
                detail.setIndent(titleF.getHeight());
                detail.setSpacingY(valueF.getHeight());
                detail.setSpacingX(labelF.getHeight());
                builder = detail;
                break;
            }

            case 1010: {
                // Kind 5 icon item whose height and width come from separate scale calls, with 0
                // as the third padding argument.
                IconItem icon = new IconItem();
                icon.setKind(5);
                icon.setBorderSize(3);
                icon.setBorderColor(0x00008B);
                icon.setBackColor(0xFFFFFF);
                icon.setTextColor(0x222E9C);
                icon.setIcon(PopUpItem.ICON_SELECTED);
                icon.setHeight(PercentScale.scaleHeight(70));
                icon.setWidth(PercentScale.scaleWidth(65));

                icon.setPadding(1, 1, 0, 1);
                icon.setMargin(2, 2, 2, 2);
                icon.setOverlay(PopUpItem.ICON_ALTERNATE);
                builder = icon;
                break;
            }

            case 1011: {
                // Sets vertical spacing in addition to the setters used by case 3, and takes the
                // side padding and margin from horizontalMargin and innerMarginX instead of fixed
                // units.
                builder = new TextStyle();
                Font titleF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                Font valueF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                Font labelF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

                ((TextStyle) builder).setAnchorIndex(5);
                ((TextStyle) builder).setEndIndex(7);
                ((TextStyle) builder).setTitleFont(titleF);
                ((TextStyle) builder).setBodyFont(valueF);
                ((TextStyle) builder).setSmallFont(labelF);
                ((TextStyle) builder).setLeftPadding(2);
                ((TextStyle) builder).setLabelHeight(0xC4E265);
                ((TextStyle) builder).setLabelWidth(0xFED5D3);
                ((TextStyle) builder).setTopPadding(0x222E9C);
                ((TextStyle) builder).setRightPadding(0xFE6766);

                ((TextStyle) builder).setPadding(horizontalMargin, horizontalMargin, 1, 1);
                ((TextStyle) builder).setMargin(innerMarginX, innerMarginX, 1, 1);

                ((TextStyle) builder).setIndent(titleF.getHeight());
                ((TextStyle) builder).setSpacingY(valueF.getHeight());
                ((TextStyle) builder).setSpacingX(labelF.getHeight());
                break;
            }

            case 1012: {
                // leftPad and rightPad only feed the padding call. The width subtracts a fixed 6
                // from scaleWidth(97), and no text colour is set.
                IconItem element = new IconItem();
                element.setKind(6);
                element.setBorderSize(4);
                element.setBorderColor(0xFDD003);
                element.setBackColor(0x000000);
                element.setIcon(PopUpItem.ICON_SELECTED);
                int leftPad = 2;
                int rightPad = 2;
                element.setWidth(PercentScale.scaleWidth(97) - 6);

                element.setPadding(leftPad, rightPad, verticalMargin, verticalMargin);
                element.setMargin(1, 1, innerMarginY, innerMarginY);
                element.setOverlay(PopUpItem.ICON_FOCUSED);
                builder = element;
                break;
            }

            case 1013: {
                // Sets no left padding, label sizes or right padding, so those keep their
                // TextStyle defaults. Its title font is bold, unlike cases 3, 1011 and 1015.
                builder = new TextStyle();
                Font titleF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                Font valueF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                Font labelF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

                ((TextStyle) builder).setAnchorIndex(0);
                ((TextStyle) builder).setEndIndex(4);

                ((TextStyle) builder).setTitleFont(titleF);
                ((TextStyle) builder).setBodyFont(valueF);
                ((TextStyle) builder).setSmallFont(labelF);

                ((TextStyle) builder).setTopPadding(0);
                ((TextStyle) builder).setPadding(1, 1, 1, 1);
                ((TextStyle) builder).setMargin(3, 3, 3, 3);

                ((TextStyle) builder).setIndent(titleF.getHeight());
                ((TextStyle) builder).setSpacingY(valueF.getHeight());
                ((TextStyle) builder).setSpacingX(labelF.getHeight());
                break;
            }

            case 1014: {
                // Same as case 2 with kind 1.
                IconItem icon = new IconItem();
                icon.setKind(1);
                icon.setBorderSize(3);
                icon.setBorderColor(0x00008B);
                icon.setBackColor(0x53868B);

                icon.setTextColor(0x191970);
                icon.setIcon(PopUpItem.ICON_SELECTED);
                icon.setWidth(PercentScale.scaleWidth(100) - 6);

                icon.setPadding(1, 1, 1, 1);
                icon.setMargin(1, 1, 1, 1);
                icon.setOverlay(PopUpItem.ICON_FOCUSED);
                builder = icon;
                break;
            }

            case 1015: {
                // The title font is plain small here, against plain medium in cases 3 and 1011.
                builder = new TextStyle();

                Font titleF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                Font valueF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                Font labelF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

                ((TextStyle) builder).setAnchorIndex(3);
                ((TextStyle) builder).setEndIndex(6);

                ((TextStyle) builder).setTitleFont(titleF);
                ((TextStyle) builder).setBodyFont(valueF);
                ((TextStyle) builder).setSmallFont(labelF);

                ((TextStyle) builder).setLeftPadding(2);
                ((TextStyle) builder).setLabelHeight(0x8B);
                ((TextStyle) builder).setLabelWidth(0xE3170D);
                ((TextStyle) builder).setTopPadding(0xFFE303);
                ((TextStyle) builder).setRightPadding(0xBF3EFF);

                ((TextStyle) builder).setIndent(titleF.getHeight());
                ((TextStyle) builder).setSpacingY(valueF.getHeight());
                ((TextStyle) builder).setSpacingX(labelF.getHeight());

                ((TextStyle) builder).setPadding(1, 1, 1, 1);
                ((TextStyle) builder).setMargin(1, 1, 1, 1);

                break;
            }

            case 1016: {
                // Sets no width or layout, so those stay at the DisplayConfig defaults. Highlight
                // and background receive one colour value.
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(5);
                tp.setRadius(2);
                tp.setFont(bodyFont);

                tp.setTextColor(0xFECC00);
                tp.setBackColor(0x222E9C);
                tp.setHighlightColor(0x222E9C);

                tp.setPadding(1, 1, 1, 0);
                tp.setMargin(2, 2, 2, 2);
                builder = tp;
                break;
            }

            // Full scaled width with zero spacing. Case 1018 differs in its small font and layout
            // 1, and sets no radius.
            case 1017: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
                tp.setKind(3);
                tp.setRadius(2);
                tp.setWidth(PercentScale.scaleWidth(100));
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setTextColor(0xFECC00);
                tp.setBackColor(0x000000);

                tp.setPadding(0, 0, 0, 0);
                tp.setMargin(0, 0, 0, 0);
                builder = tp;
                break;
            }

            case 1018: {
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
                tp.setKind(3);
                tp.setWidth(PercentScale.scaleWidth(100));
                tp.setFont(bodyFont);
                tp.setLayout(1);

                tp.setTextColor(0xFECC00);
                tp.setBackColor(0x000000);

                tp.setPadding(0, 0, 0, 0);
                tp.setMargin(0, 0, 0, 0);
                builder = tp;
                break;
            }

            case 1019: {
                // Header-width config with radius 2, using fixed spacing of 1 and 0 instead of the
                // scaled margins of case 0.
                DisplayConfig tp = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                tp.setKind(0);
                tp.setRadius(2);
                tp.setWidth(contentHeight);
                tp.setFont(bodyFont);
                tp.setLayout(2);

                tp.setBorderColor(0x000000);
                tp.setTextColor(0x222E9C);
                tp.setBackColor(0x222E9C);

                tp.setPadding(1, 1, 0, 0);
                tp.setMargin(1, 1, 0, 0);
                builder = tp;
                break;
            }

            case 1021: {
                // The only branch that reads itemHeight. Line and row heights are fixed at 45 and
                // 40, while the border width scales.
                ScrollConfig data = new ScrollConfig();
                data.setContentWidth(contentWidth);

                data.setItemHeight(itemHeight);
                data.setLineHeight(45);
                data.setRowHeight(40);
                data.setBorderWidth(PercentScale.scaleWidth(2));

                data.setGap(2);
                data.setPadding(horizontalMargin, horizontalMargin, 1, 1);
                data.setMargin(innerMarginX, innerMarginX, 1, 1);

                builder = data;
                break;
            }

            case 1022: {
                // The frame spans scaleWidth(95) by scaleHeight(85), with a fixed padding of 4 in
                // every position.
                Frame frame = new Frame();
                frame.setBackColor(0xFFFFFF);
                frame.setBorderWidth(0);

                frame.setWidth(PercentScale.scaleWidth(95));
                frame.setHeight(PercentScale.scaleHeight(85));
                frame.setPadding(4, 4, 4, 4);
                frame.setMargin(0, 0, 0, 0);
                builder = frame;
                break;
            }

            case 1023: {
                // Kind 6 config without a width and with smaller paddings than case 1. Case 1024
                // differs in its large font, its text colour and a third margin argument of 5.
                DisplayConfig image = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
                image.setKind(6);
                image.setSpan(3);

                image.setRadius(2);
                image.setFont(bodyFont);
                image.setLayout(1);

                image.setTextColor(0xFFFACD);
                image.setBackColor(0x000000);
                image.setHighlightColor(0x5A5A5A);
                image.setInnerPadding(2);
                image.setOuterPadding(2);

                image.setPadding(3, 3, 3, 3);
                image.setMargin(2, 2, 2, 2);
                builder = image;
                break;
            }

            case 1024: {
                DisplayConfig image = new DisplayConfig();

                Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
                image.setKind(6);
                image.setSpan(3);

                image.setRadius(2);
                image.setFont(bodyFont);
                image.setLayout(1);

                image.setTextColor(0xBCD2EE);
                image.setBackColor(0x000000);
                image.setHighlightColor(0x5A5A5A);
                image.setInnerPadding(2);
                image.setOuterPadding(2);

                image.setPadding(3, 3, 3, 3);
                image.setMargin(2, 2, 5, 2);

                builder = image;
                break;
            }

            default:
                break;
        }

        // Runs after the switch and only for these three codes, which have no case above. builder
        // is still null for them at this point and is replaced. The non-short-circuit | evaluates
        // all three comparisons, which gives the same result as || here.
        if (type == 1003 | type == 1004 | type == 1005) {
            FontHolder fontHolder = new FontHolder();
            Font titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
            fontHolder.setGap(4);
            fontHolder.setRowSpacing(3);
            fontHolder.setItemWidth(40);

            fontHolder.setSeparator('|');   // vertical bar
            fontHolder.setIndent(4);        // start slightly inside
            // The maximum width shares contentHeight with the header configs.
            fontHolder.setMaxWidth(contentHeight);

            fontHolder.setFont(titleFont);
            fontHolder.setStyle(1);

            fontHolder.setTextColor(0xE8E8E8);
            fontHolder.setBackColor(0xBCD2EE);
            fontHolder.setFocusColor(0xFF6347);
            fontHolder.setShadowColor(0x383838);

            // Same padding and margin as the case 0 header.
            fontHolder.setPadding(topOffset, gap, verticalMargin, verticalMargin);
            fontHolder.setMargin(lowerMargin, bottomOffset, innerMarginY, innerMarginY);
            builder = fontHolder;
        }
        // Null for any code that has neither a case nor the block above.
        return builder;
    }

    /**
     * Helper: create tab-like button configs.
     */
    private DisplayConfig createTabButton(int type) {
        // Called only from the 22 to 25 cases. No width is set, so tabs keep the DisplayConfig
        // default width. The colour switch has no default, so any other code would leave the
        // background unset.
        DisplayConfig tp = new DisplayConfig();

        Font bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        tp.setKind(0);
        tp.setRadius(4);

        tp.setFont(bodyFont);
        tp.setLayout(2);

        // tabs share internal spacing but use different background colors
        switch (type) {
            case 22: tp.setBackColor(0x2E9C3D); break;
            case 23: tp.setBackColor(0xC4390B); break;
            case 24: tp.setBackColor(0x000000); break;
            case 25: tp.setBackColor(0x222E9C); break;
        }

        // Same fixed padding and margin as cases 10 and 1002.
        tp.setPadding(2, 2, 0, 0);
        tp.setMargin(1, 1, 0, 0);
        return tp;
    }
}
