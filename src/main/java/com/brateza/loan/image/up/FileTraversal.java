package com.brateza.loan.image.up;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One album: its folder name (a) and the paths of its pictures (b). */
public class FileTraversal implements Parcelable {

	public static final Parcelable.Creator CREATOR = new FileTraversalCreator();

	public String a;
	public List b = new ArrayList();

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the name, then the list, the order FileTraversalCreator reads them in. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(a);
		dest.writeList(b);
	}
}
