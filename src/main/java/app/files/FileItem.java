/*
 * Holds a java.io.File, passed unchanged to the FileBase constructor.
 */
package app.files;

import java.io.File;

import app.base.FileBase;

public class FileItem extends FileBase<File> {

    public FileItem(File data) {
        super(data);
    }
}
