package com.brateza.loan.image.up;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One album: its folder name and the paths of its pictures. */
public class FileTraversal implements Parcelable {

	/**
	 * The FileTraversalCreator read order must match writeToParcel: the name first, then the list.
	 */
	public static final Parcelable.Creator CREATOR = new FileTraversalCreator();

	public String folderName;
	/**
	 * Holds path strings. It starts empty, so callers can add to it at once.
	 */
	public List filePaths = new ArrayList();

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the name, then the list, the order FileTraversalCreator reads them in. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(folderName);
		dest.writeList(filePaths);
	}
}
