package unnamed;

/**
 * An Event that carries a SellerFeedback, kept exactly as passed.
 */
public class FeedbackEvent extends Event {

    private SellerFeedback feedback;

    public FeedbackEvent(SellerFeedback feedback) {
        this.feedback = feedback;
    }

    public SellerFeedback getFeedback() {
        return feedback;
    }
}
