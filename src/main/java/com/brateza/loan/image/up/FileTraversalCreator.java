/*
 * Rebuilds a FileTraversal from a parcel by reading the folder name and then the path list, an
 * order that must match how the folder was written. createFromParcel delegates to fromParcel and
 * newArray to newFolderArray.
 */
package com.brateza.loan.image.up;

import android.os.Parcel;
import android.os.Parcelable;

class FileTraversalCreator implements Parcelable.Creator {

  public FileTraversal fromParcel(Parcel parcel) {
    FileTraversal folder = new FileTraversal();
    folder.folderName = parcel.readString();
    folder.filePaths = parcel.readArrayList(FileTraversal.class.getClassLoader());
    return folder;
  }
  
  public FileTraversal[] newFolderArray(int size) {
    return null;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
 
  }

  @Override
  public Object[] newArray(int size) {
    return newFolderArray(size);
  }
}
