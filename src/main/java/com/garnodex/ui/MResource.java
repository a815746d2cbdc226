/*
 * Looks up Android resource ids at runtime by name, by reflecting over the generated R class of a
 * package, so UI code can find layouts, views, strings and styleable arrays without compile-time
 * references. Every lookup first picks the package through getPackageNameForResourceClass, loads
 * "<package>.R", selects the nested class for the resource type and reads the static field named
 * after the resource. The int lookups catch their failures, print them and return 0. The Object
 * lookup catches any exception and returns null.
 */
package com.garnodex.ui;

import android.content.Context;

import com.garnodex.GarnoDex;

import java.lang.reflect.Field;

public class MResource {
	
	
	/**
	 * The name of a nested class of R has the form "<package>.R$layout", so splitting on "$" and
	 * taking index 1 gives the type name compared with className. For example className "id" and
	 * name "methodsListView" read R$id.methodsListView. If no nested class matches, the result
	 * stays 0.
	 */
	public static int getIdByName(Context context, String className, String name) {
		int idid = 0; 
		String packageName = getPackageNameForResourceClass(context);
		try {
			Class r = Class.forName(packageName + ".R");

			Class[] classes = r.getClasses();
			Class desireClass = null;

			for (int i = 0; i < classes.length; ++i) {
				if (classes[i].getName().split("\\$")[1].equals(className)) {
					desireClass = classes[i];
					break;
				}
			}

			// getInt ignores its object argument for a static field, and R fields are static, so
			// passing the class object works.
			if (desireClass != null)
				idid = desireClass.getField(name).getInt(desireClass);

			return idid;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return idid;
	}

	/**
	 * Same lookup as getIdByName with the type fixed to "layout".
	 */
	public static int getLayoutID(Context context, String name) {
		int idid = 0;
		String packageName = getPackageNameForResourceClass(context);
		try {
			Class r = Class.forName(packageName + ".R");

			Class[] classes = r.getClasses();
			Class desireClass = null;

			for (int i = 0; i < classes.length; ++i) {
				if (classes[i].getName().split("\\$")[1].equals("layout")) {
					desireClass = classes[i];
					break;
				}
			}

			if (desireClass != null)
				idid = desireClass.getField(name).getInt(desireClass);

			return idid;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return idid;

	}

	/**
	 * return Ocean Pay's packageName_R or (main's) packageName.R for the give context
	 * @param context
	 */
	private static String getPackageNameForResourceClass(Context context) {
		// A package name set on GarnoDex takes precedence, so resources resolve against that
		// package's R. Otherwise they resolve against the app that owns context.
		String packageName = GarnoDex.getInstance().getPackageNameForR();
		if(packageName == null)
			packageName = context.getPackageName();
		return packageName;
	}

	/**
	 * Same lookup as getIdByName with the type fixed to "id".
	 */
	public static int getResID(Context context, String name) {
		int idid = 0;
		String packageName = getPackageNameForResourceClass(context);
		try {
			Class r = Class.forName(packageName + ".R");

			Class[] classes = r.getClasses();
			Class desireClass = null;

			for (int i = 0; i < classes.length; ++i) {
				if (classes[i].getName().split("\\$")[1].equals("id")) {
					desireClass = classes[i];
					break;
				}
			}

			if (desireClass != null)
				idid = desireClass.getField(name).getInt(desireClass);

			return idid;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return idid;
	}

	/***
	 * Given the resource type and name, return the resource value from the R class of the resolved package
	 * @param resListName
	 * @param resListItemName
	 */
	private static Object getResourceId(Context context, String resListItemName, String resListName) {
		// Matches the nested class by getSimpleName instead of splitting the binary name. It
		// returns the field's value as an Object, so it can return int[] arrays as well as ints,
		// and returns null when nothing matches.
		Object resList = null;
		String packageName = getPackageNameForResourceClass(context);
		String rName =  packageName + ".R";
		try {
			Class r = Class.forName(rName);
			for(Class c : r.getClasses()){
				if (c.getSimpleName().equals(resListName)){
					for (Field field : c.getFields()) {
						if (field.getName().equals(resListItemName)) {
							// A null target is enough because the fields of R are static.
							return field.get(null);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resList;
	}

	
	/**
	 * Same lookup as getIdByName with the type fixed to "string".
	 */
	public static int getStringID(Context context, String name) {
		int idid = 0;
		String packageName = getPackageNameForResourceClass(context);
		try {
			Class r = Class.forName(packageName + ".R");

			Class[] classes = r.getClasses();
			Class desireClass = null;

			for (int i = 0; i < classes.length; ++i) {
				if (classes[i].getName().split("\\$")[1].equals("string")) {
					desireClass = classes[i];
					break;
				}
			}

			if (desireClass != null)
				idid = desireClass.getField(name).getInt(desireClass);

			return idid;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return idid;
	}

	
	 /**
	  * The name is the item and "styleable" is the type, matching getResourceId's parameter order.
	  * An unknown name yields null.
	  */
	 public static int[] getStyleableArray(Context context, String name){
		 return (int[]) getResourceId(context, name, "styleable");
	 }
}
