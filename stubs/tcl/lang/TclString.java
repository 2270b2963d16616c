// Stands in for the host interpreter's TclString: makes a TclObject from a string.
package tcl.lang;

public class TclString
{
    public static TclObject newInstance(String value)
    {
        return new TclObject(value);
    }
}
