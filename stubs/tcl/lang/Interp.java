// Stands in for the host interpreter: keeps its commands, its variables and the
// scripts it evaluated, without running them; its main does the host's part of
// loading BlendExtension.
package tcl.lang;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class Interp
{
    final Map<String, String> commands = new LinkedHashMap<>();
    final Map<String, TclObject> vars = new LinkedHashMap<>();
    final List<String> scripts = new ArrayList<>();

    public String getCommand(String name)
    {
        return commands.get(name);
    }

    public void setVar(String name1, String name2, TclObject value, int flags)
        throws TclException
    {
        // Ignores flags, which in the real interpreter choose the variable's scope and error
        // handling.
        vars.put(name1 + "(" + name2 + ")", value);
    }

    public TclObject getVar(String name1, String name2, int flags)
        throws TclException
    {
        String element = name1 + "(" + name2 + ")";
        TclObject value = vars.get(element);
        if(value == null)
            throw new TclException("can't read \"" + element + "\": no such variable");
        return value;
    }

    public void eval(String script)
        throws TclException
    {
        // Only stores the script, unlike the real interpreter, whose eval parses and runs it.
        scripts.add(script);
    }

    public void evalResource(String name)
        throws TclException
    {
        InputStream in = Interp.class.getResourceAsStream(name);
        if(in == null)
            throw new TclException("cannot read resource \"" + name + "\"");
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        eval(scanner.hasNext() ? scanner.next() : "");
        scanner.close();
    }

    public static void main(String[] args)
        throws TclException
    {
        Interp interp = new Interp();
        new BlendExtension().init(interp);
        System.out.println("commands: " + interp.commands);
        System.out.println("variables: " + interp.vars);
        System.out.println("scripts: " + interp.scripts);
    }
}
