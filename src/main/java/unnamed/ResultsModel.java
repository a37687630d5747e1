package unnamed;

public class ResultsModel extends ParentContainer {

    public ResultsModel() {
        super();
        // mode must be set before it is used as the parameter key.
        mode = 2;
        addItem((IconItem) ScreenManager.paramState.getParam(mode));
    }

}
