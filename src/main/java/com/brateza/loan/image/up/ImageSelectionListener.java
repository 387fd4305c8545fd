package com.brateza.loan.image.up;

import android.view.View;
import android.widget.CheckBox;

/**
 * Use ImageSelectionListener to listen ImageSelection changed later.
 *
 */
public interface ImageSelectionListener{
	 /**
	  * Called with the cell view, its grid position and its checkbox when a cell is tapped.
	  */
	 void onSelectionChanged(View v, int pos, CheckBox checkBox);  
}
