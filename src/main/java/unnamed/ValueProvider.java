package unnamed;

/**
 * Supplies integer values by index for CellAdapter color requests.
 */
public abstract class ValueProvider
{
	public abstract int computeValue(int index);
}
