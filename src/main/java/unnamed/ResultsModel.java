package unnamed;

public class ResultsModel extends ScrollScreen {

    public ResultsModel() {
        super();
        // styleId must be set before it is used as the parameter key.
        styleId = 2;
        load((IconItem) ScreenManager.styles.createComponent(styleId));
    }

}
