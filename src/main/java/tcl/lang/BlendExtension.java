/*
 * Installs a Tcl extension into an interpreter: init registers nineteen commands to be loaded on
 * demand and runs several scripts. It also fills array elements with version and JVM system
 * property values. Every name, class name, script and property key comes from a string table that
 * the static initializer builds once, at class load, by unpacking and XOR-decoding two packed
 * tables.
 */
package tcl.lang;

public class BlendExtension extends Extension
{
    
    /**
     * Filled only by the static initializer; init reads it by fixed index for every name it uses.
     */
    private static final String strings[];
    
    public void init(Interp interp)
        throws TclException
    {
        // Flag shared with TclNumArgsException; it steers the version branch below
        int flag = TclNumArgsException.a();
        // Stops init before any registration when a command under this name already exists.
        if(interp.getCommand(strings[53]) != null)
            throw new TclRuntimeError(strings[22]);
        // Each call pairs a command name with a class name, so the class is only loaded when the
        // command is first invoked.
        loadOnDemand(interp, strings[46], strings[52]);
        loadOnDemand(interp, strings[23], strings[2]);
        loadOnDemand(interp, strings[10], strings[28]);
        loadOnDemand(interp, strings[50], strings[12]);
        loadOnDemand(interp, strings[20], strings[43]);
        loadOnDemand(interp, strings[6], strings[32]);
        loadOnDemand(interp, strings[38], strings[3]);
        loadOnDemand(interp, strings[59], strings[29]);
        loadOnDemand(interp, strings[7], strings[13]);
        loadOnDemand(interp, strings[45], strings[25]);
        loadOnDemand(interp, strings[8], strings[37]);
        loadOnDemand(interp, strings[0], strings[21]);
        loadOnDemand(interp, strings[41], strings[1]);
        loadOnDemand(interp, strings[16], strings[31]);
        loadOnDemand(interp, strings[34], strings[35]);
        loadOnDemand(interp, strings[5], strings[56]);
        loadOnDemand(interp, strings[40], strings[54]);
        loadOnDemand(interp, strings[33], strings[14]);
        // Runs after the first eighteen registrations, so the script can call those commands.
        interp.eval(strings[27]);
        loadOnDemand(interp, strings[26], strings[57]);
        interp.evalResource(strings[55]);
        // The value read here picks the branch below, so the resource script on the line above
        // must come first.
        TclObject tclobject = interp.getVar(strings[58], strings[19], 1);
        // On a match, the element is set in the strings[42] array and, when flag is nonzero, the
        // break skips the second setVar; with flag zero or no match, the setVar below runs as
        // well.
        versionSet:
        {
            try
            {
                if(tclobject.toString().equals(strings[44]))
                {
                    interp.setVar(strings[42], strings[49], TclString.newInstance(strings[24]), 1);
                    if(flag != 0)
                        break versionSet;
                }
            }
            catch(TclException tclexception)
            {
                throw tclexception;
            }
            try
            {
                interp.setVar(strings[49], strings[49], TclString.newInstance(strings[39]), 1);
            }
            catch(TclException tclexception)
            {
                throw tclexception;
            }
        }
        try
        {
            // Each of these steps copies one JVM system property into its own element of the
            // strings[49] array.
            interp.setVar(strings[49], strings[11], TclString.newInstance(System.getProperty(strings[51])), 1);
        }
        catch(TclException tclexception)
        {
            throw tclexception;
        }
        try
        {
            interp.setVar(strings[49], strings[36], TclString.newInstance(System.getProperty(strings[9])), 1);
        }
        catch(TclException tclexception)
        {
            throw tclexception;
        }
        try
        {
            interp.setVar(strings[49], strings[48], TclString.newInstance(System.getProperty(strings[15])), 1);
        }
        catch(TclException tclexception)
        {
            throw tclexception;
        }
        try
        {
            interp.setVar(strings[49], strings[18], TclString.newInstance(System.getProperty(strings[4])), 1);
        }
        catch(TclException tclexception)
        {
            throw tclexception;
        }
        try
        {
            interp.setVar(strings[49], strings[17], TclString.newInstance(System.getProperty(strings[30])), 1);
        }
        catch(TclException tclexception)
        {
            throw tclexception;
        }
        try
        {
            // Runs last, after every array element above is set.
            interp.eval(strings[47]);
        }
        catch(TclException tclexception)
        {
            throw tclexception;
        }
        // Flag is only changed here, after its one read at the version branch, and the new value
        // goes back through TclNumArgsException.
        if(TclException.b() != null)
        {
            flag++;
            TclNumArgsException.b(flag);
        }
    }
    
    static 
    {
        // Unpack two tables of length-prefixed chunks, each decoded with its own key
        String[] decoded = new String[60];
        // Not reset between the two tables, so the second table's entries follow the first table's
        // in the array.
        int currentStringIndex = 0;
        {
            String packed = "";
            int packedLength = "".length();
            // The first chunk is 12 chars long; each later chunk's length is the char just before
            // it.
            char chunkSize = '\f';
            int position = -1;
            while(true)
            {
                // Starting at -1 puts the first chunk at 0; later, this step skips the length
                // char. A 12-char first chunk covers 0..11, its next length is read at 12, and the
                // next chunk starts at 13.
                position++;
                decoded[currentStringIndex++] = decodeString(7, toXorChars(packed.substring(position, position + chunkSize)));
                if((position += chunkSize) >= packedLength)
                    break;
                chunkSize = packed.charAt(position);
            }
        }
        {
            String packed = "";
            int packedLength = "".length();
            char chunkSize = '\f';
            int position = -1;
            while(true)
            {
                position++;
                decoded[currentStringIndex++] = decodeString(40, toXorChars(packed.substring(position, position + chunkSize)));
                if((position += chunkSize) >= packedLength)
                    break;
                chunkSize = packed.charAt(position);
            }
        }
        strings = decoded;
    }
    
    /**
     * Only a one-char input is XORed with '+' first; longer input passes through unchanged.
     */
    private static char[] toXorChars(String arg){
    	char xorChars[] = arg.toCharArray(); 
    	if(xorChars.length<2){
    		xorChars[0] ^= '+';
    	}
    	return xorChars;
    }
    
    /**
     * XORs each char with key ^ mask, where the mask cycles by index mod 7; with key 7, index 0
     * uses 7^30 = 25 and index 8 uses 7^117 = 114. The result is interned, so equal strings share
     * one instance.
     */
    private static String decodeString(int key, char chars[]){
        int length = chars.length;
        int index = 0;
        do
        {
            if(length <= index)
            {
                return new String(chars).intern();
            }
				switch(index % 7){
					case 0 : chars[index] = (char)(chars[index] ^ ( key ^ 30)); break;
					case 1 : chars[index] = (char)(chars[index] ^ ( key ^ 117)); break;
					case 2 : chars[index] = (char)(chars[index] ^ ( key ^ 23)); break;
					case 3 : chars[index] = (char)(chars[index] ^ ( key ^ 48)); break;
					case 4 : chars[index] = (char)(chars[index] ^ ( key ^ 108)); break;
					case 5 : chars[index] = (char)(chars[index] ^ ( key ^ 31)); break;
					// Covers index mod 7 equal to 6.
					default : chars[index] = (char)(chars[index] ^ ( key ^ 43)); break;
				}
            index++;
        } while(true);
    }
}
