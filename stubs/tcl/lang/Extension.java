// Stands in for the host interpreter's Extension: the base class of an extension,
// whose loadOnDemand records in the interpreter which class a command would load.
package tcl.lang;

public abstract class Extension
{
    public abstract void init(Interp interp)
        throws TclException;

    public static void loadOnDemand(Interp interp, String cmdName, String clsName)
    {
        // Stores only the class name; Jacl registers a command that loads the class on first use.
        interp.commands.put(cmdName, clsName);
    }
}
