// Stands in for the host interpreter's TclException: the checked error of a Tcl
// command; b() hands out the pending error object, null while none is set.
package tcl.lang;

public class TclException extends Exception
{
    private static Object pending;

    public TclException(String message)
    {
        super(message);
    }

    public static Object b()
    {
        return pending;
    }
}
