package unnamed;

/**
 * Adds nothing to KeyValue; RequestTask creates one when a product has no loader item.
 */
public class BlankItem extends KeyValue
{
}
