/*
 * Looks up the running app's resources by name at run time instead of through generated R
 * constants. Every id getter goes through getResourcesIdentifier, and the string and view helpers
 * then turn that id into an object.
 */
package com.dortavia.xingzhan;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class ResourcesManager {

	public static int getAnimId(Context context, String id) {
		return getResourcesIdentifier(context,id,"anim");
	}

	public static int getColorId(Context context, String id) {
		return getResourcesIdentifier(context,id,"color");
	}

	public static int getDrawableId(Context context, String id) {
		return getResourcesIdentifier(context,id,"drawable");
	}

	public static String getEditText(Context context,String id) {
		View view = getViewTypeId(context,id);
		return ((EditText) view).getText().toString();
	}

	public static int getLayoutId(Context context, String id) {
		return getResourcesIdentifier(context,id,"layout");
	}

	public static int getRawId(Context context,String id) {
		return getResourcesIdentifier(context,id,"raw");
	}

	/**
	 * Searches the given type in the app's own package name. Resources.getIdentifier returns 0
	 * when nothing matches, and callers pass that 0 on without checking.
	 */
	private static int getResourcesIdentifier(Context context,String id, String type) {
		return context.getResources().getIdentifier(id,type,context.getPackageName());
	}

	public static String getString(Context context,String id) {
		// An id of 0 from an unknown name makes getString throw Resources.NotFoundException.
		return context.getString(getStringId(context,id));
	}

	public static int getStringId(Context context,String id) {
		return getResourcesIdentifier(context,id,"string");
	}

	public static int getStyleId(Context context,String id) {
		return getResourcesIdentifier(context,id,"style");
	}

	public static int getViewId(Context context,String id) {
		return getResourcesIdentifier(context,id,"id");
	}

	/**
	 * The context must be an Activity whose content view holds the id, or the cast fails. When no
	 * view matches, findViewById returns null, which getEditText then dereferences.
	 */
	public static View getViewTypeId(Context context,String id) {
		int viewId = getViewId(context, id);
		return ((Activity)context).findViewById(viewId);
	}

}
