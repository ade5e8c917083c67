package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A rectangular grid of strings with optional headers. Every change is pushed to the registered
 * TableListeners.
 */
public class DataTable {
    
    /** Vector used to keep track of TableListeners */
    private Vector listeners = new Vector();
    
    /** The values backing the table */
    private String[][] values = new String[0][0];
    
    /** The headers for the backing data */
    private String[] headers = new String[0];
    
    /** The number of columns in the table */
    private int columnCount;
    
    /** The number of rows in the table */
    private int rowCount;
    
    /**
     * Add a listener to the list that's notified each time a change
     * to the table occurs.
     * 
     * @param listener The TableListener to add
     */
    public synchronized void addListener(TableListener listener) {
		// A null listener is ignored. Adding the same listener twice makes it get each change
		// twice.
		if(listener != null) {
			listeners.addElement(listener);
		}
    }

    /**
     * Remove a listener from the list that's notified each time a
     * change to the table occurs.
     * 
     * @param listener The TableListener to remove
     */
    public synchronized void removeListener(TableListener listener) {
    	// Only the first matching registration is removed.
    	listeners.removeElement(listener);
    }
    
    /**
     * Gets the number of columns in the table.
     * 
     * @return The number of columns.
     */
    public int getColumnCount() {
    	return columnCount;
    }
    
    /**
     * Gets the number of rows in the table.
     * 
     * @return The number of rows.
     */
    public int getRowCount() {
    	return rowCount;
    }
    
    /**
     * Gets a boolean indicating whether or not this table has headers.
     * 
     * @return A boolean indicating whether or not this table has headers.
     */
    public boolean hasHeaders() { 
    	// This returns false only when headers is null. The two-argument constructor leaves it
    	// null; the no-argument constructor leaves an empty array, which counts as having headers.
    	return (headers == null) ? false : true;
    }
    
    /**
     * Gets the header for the specified column.
     *
     * @param column The column to get a header for
     * 
     * @return String The value of the header
     */
    public String getHeader(int column) {
      return ((headers != null) && (column < headers.length)) ?
	headers[column] :
	null;
    }
    
    /**
     * Gets the value found at the specified column, row location.
     * 
     * @param column The column of the table containing the value.
     * @param row    The row of the table containing the value.
     * 
     * @return The value at the specified location.
     */
    public Object getValue(int column, int row) {
    	// Values are stored by row, so the arguments are swapped when indexing.
    	return values[row][column];
    }

    /**
     * Construct a data table based on the specified data. The given
     * headers are not used; the table is left without headers.
     * 
     * @param values The data to display in the table.
     * @param headers Not used.
     * 
     * @exception IllegalArgumentException if values is null or values
     *            contains a null row or values are not all of the same
     *            length.
     */
    public DataTable(String[][] values, String[] headers) {
    	setValues(values);
	setHeaders(null);
    }

    /**
     * Construct a data table that does not contain any data or headers.
     */
    public DataTable() {

    }
    
    /**
     * Sets the values backing the table.
     *
     * @param values The values to use for the table.
     * 
     * @exception IllegalArgumentException if values is null or values
     *            contains a null row or values are not all of the same
     *            length.
     */
    public void setValues(String[][] values) {
    	// Counts are cleared first, so a rejected array leaves them at 0 while the earlier values
    	// stay in place.
    	rowCount = 0;
    	columnCount = 0;
		
		if (values == null) {
	    	throw new IllegalArgumentException("Values cannot be null.");
		}
	
		for(int i=0; i<values.length; i++) {
	    	String[] row = values[i];
	    	if (row == null) {
	       		throw new IllegalArgumentException(
		"Data cannot contain null rows (row " + i + ")."
	      	);
	    	}
	    	if (values[0].length != row.length) {
	    		throw new IllegalArgumentException(
								   "Data cannot contain different row lengths (row " + i + ")."
	    		);
	    	}
		}
	
		rowCount = values.length;
		if(rowCount > 0) {
	    	// The first row sets the width that every other row must match. An empty array gives 0
	    	// rows and 0 columns.
	    	columnCount = values[0].length;
		}
		this.values = values;
		// Listeners are told only after the new array passes every check.
		notifyListeners();
    }
    
    /**
     * Sets the headers used for the backing data.
     * 
     * @param headers The headers to use for the backing data.
     */
    public void setHeaders(String[] headers) {
    	this.headers = headers;
    	// Null is accepted here, which makes hasHeaders return false.
    	notifyListeners();
    }

    public void notifyListeners() {
		Enumeration e = listeners.elements();
		while(e.hasMoreElements()) {
			((TableListener) e.nextElement()).tableChanged(this);
		}
    }
}
