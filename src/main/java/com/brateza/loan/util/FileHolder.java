/*
 * Wraps a File field that getFile returns as stored.
 */
package com.brateza.loan.util;

import java.io.File;

public class FileHolder {
    private File file;

    public File getFile(){
        return file;
    }
}
