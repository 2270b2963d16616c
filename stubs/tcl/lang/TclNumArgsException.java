// Stands in for the host interpreter's TclNumArgsException: here it only keeps the
// flag that a() reads and b(int) stores, 0 at start.
package tcl.lang;

/**
 * Unlike Jacl's, this is not an exception.
 */
public class TclNumArgsException
{
    private static int flag;

    public static int a()
    {
        return flag;
    }

    public static void b(int value)
    {
        flag = value;
    }
}
