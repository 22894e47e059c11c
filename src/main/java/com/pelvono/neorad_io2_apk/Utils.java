package com.pelvono.neorad_io2_apk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Shell helpers. A command's exit status is not checked, only running the shell can fail.
 *
 */
public class Utils
{
    /**
     * Run a command through sh (pipes work) and add each line it prints to output
     *
     * @param cmd command line
     * @param output list the lines are added to
     */
    public static void doCmdAndGetOutput(String cmd, List<String> output) throws IOException, InterruptedException
    {
        Process process = new ProcessBuilder("sh", "-c", cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream())))
        {
            String line;
            while((line = reader.readLine()) != null)
                output.add(line);
        }
        process.waitFor();
    }

    /**
     * Run the commands in order through one sh
     *
     * @param cmds command lines
     */
    public static void doCmds(List<String> cmds) throws IOException, InterruptedException
    {
        Process process = new ProcessBuilder("sh").redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        Writer shell = new OutputStreamWriter(process.getOutputStream());
        for(String cmd : cmds)
            shell.write(cmd + "\n");
        shell.write("exit\n");
        shell.close();
        process.waitFor();
    }
}
