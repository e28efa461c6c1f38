/*
 * Runs the package manager's replace-install on an APK path as a child process and returns what
 * the command printed, for the caller to inspect.
 */
package com.evsavel.partshelper.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppSilentInstall {

    /**
     * 执行 pm install -r 安装应用，返回命令的错误输出和标准输出，出错时返回空字符串
     */
    public static String appInstall(String apkPath) {
        InputStream in = null;
        InputStream err = null;
        String returnMsg = "";
        Process proc = null;
        try {
            //应用安装 -r表示替换安装
            String[] args = {"pm", "install", "-r", apkPath};
            // Because the arguments are passed as an array with no shell involved, apkPath stays
            // one argument even if it contains spaces.
            ProcessBuilder processBuilder = new ProcessBuilder(args);

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            proc = processBuilder.start();
            err = proc.getErrorStream();
            int read;
            // Stderr is read to its end before stdout, so the result holds error text first, then
            // a newline, then normal output. The bytes are decoded with the platform default
            // charset.
            while ((read = err.read()) != -1) {
                outStream.write(read);
            }

            outStream.write("\n".getBytes());
            in = proc.getInputStream();
            while ((read = in.read()) != -1) {
                outStream.write(read);
            }

            byte[] data = outStream.toByteArray();
            returnMsg = new String(data);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed and the process is destroyed whether or not reading
            // succeeded. Any exception leaves returnMsg as the empty string.
            try {
                if (err != null) {
                    err.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        return returnMsg;
    }


}
