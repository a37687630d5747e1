package unnamed;

/**
 * An Event that carries a PercentCalculator, kept exactly as passed.
 */
public class ModelHolder extends Event {

    private PercentCalculator model;

    public ModelHolder(PercentCalculator m) {
        model = m;
    }

    public PercentCalculator getModel() {
        return model;
    }
}
