// Stands in for the host interpreter's TclObject: a value that holds a string.
package tcl.lang;

public class TclObject
{
    private final String value;

    TclObject(String value)
    {
        this.value = value;
    }

    public String toString()
    {
        return value;
    }
}
