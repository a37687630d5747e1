/*
 * An Event subclass that carries no data; ProfileFetchTask posts one after its final ResultGroup
 * to mark the end of a reply.
 */
package unnamed;

public class CloseMessage extends Event {
    
    public CloseMessage() {
    }

}
