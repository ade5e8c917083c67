package unnamed;

/**
 * Supplies colors by Display color specifier for CellAdapter color requests.
 */
public abstract class ValueProvider
{
	public abstract int getColor(int colorSpecifier);
}
