// Stands in for the host interpreter's TclRuntimeError: an unchecked error for a
// state the interpreter cannot go on from.
package tcl.lang;

public class TclRuntimeError extends RuntimeException
{
    public TclRuntimeError(String message)
    {
        super(message);
    }
}
