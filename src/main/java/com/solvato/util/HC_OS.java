package com.solvato.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Scanner;
import java.util.logging.Logger;

public class HC_OS {
	
	public static final int OS_WIN = 0;
	public static final int OS_MAC = 1;
	public static final int OS_LINUX = 2;
	public static final int OS_ANDROID = 3;
	public static final int OS_IOS = 4;
	
	private static Logger logger = Logger.getLogger(HC_OS.class.getName());
	
	public static Integer fakeOS = null;
	
	public static void setFakeOS(Integer os) {
		HC_OS.fakeOS = os;
	}
		
	public static boolean isWindows() {
		if (fakeOS != null)
			return (fakeOS == OS_WIN);
		return System.getProperty("os.name").toLowerCase().startsWith("win");
	}

	public static boolean isMacOSX() {
		if (fakeOS != null)
			return (fakeOS == OS_MAC);
		String osName = System.getProperty("os.name").toLowerCase();
		return osName.startsWith("mac") || osName.startsWith("darwin"); // darwin = mac osx
	}

	public static boolean isIOS() {
		if (fakeOS != null)
			return (fakeOS == OS_IOS);
		String osName = System.getProperty("os.name").toLowerCase();
		return osName.startsWith("ios");
	}

	public static boolean isAndroid() {
		if (fakeOS != null)
			return (fakeOS == OS_ANDROID);

		String osName = System.getProperty("os.name").toLowerCase();
		String httpAgent = System.getProperty("http.agent");

		return osName.startsWith("linux") && httpAgent != null && httpAgent.toLowerCase().contains("android"); // todo: check more precise
	}
	
	public static boolean isDalvikVM() {
		return System.getProperty("java.vm.name").toLowerCase().startsWith("dalvik");
	}

	public static boolean isRoboVM() {
		return System.getProperty("java.vm.name").toLowerCase().startsWith("robovm");
	}

	public static boolean isLinux() {
		if (fakeOS != null)
			return (fakeOS == OS_LINUX);

		return System.getProperty("os.name").toLowerCase().startsWith("linux");
	}
	
	public static boolean isARM() {
		return System.getProperty("os.arch").toLowerCase().startsWith("arm");
	}

	/**
	 * example: "10.10"
	 * Check of Mac OSX Version is equals to this String
	 */
	@Deprecated
	public static boolean isMacOSXEquals(String osxversion) {
		return isMacOSXHigherOrEqual(osxversion,true);
	}

	/**
	 * for example is major number 10: minor 9 =  10.9 (any patch)
	 * @param majornumber 10
	 * @param minornumber  (for Minor 10 will be 9)
	 * @return true if OSX Version == to parameter
	 */
	public static boolean isMacOSXEquals(int majornumber, int minornumber) {
		return versionCompare(System.getProperty("os.version"), majornumber,minornumber,-1,true);
	}

	/**
	 * for example is major number 10: minor 9:  patch 5 =  10.9.5
	 * @param majornumber 10
	 * @param minornumber (for Minor 10 will be 9)
	 * @param patchnumber (for Minor 10 will be 5)
	 * @return true if OSX Version == to parameter
	 */
	public static boolean isMacOSXEquals(int majornumber, int minornumber, int patchnumber) {
		return versionCompare(System.getProperty("os.version"), majornumber,minornumber,patchnumber,true);
	}

	/**
	 * example: "10.10"
	 * Check of Mac OSX Version is higher or equals to this String
	 */
	@Deprecated
	public static boolean isMacOSXHigherOrEqual(String osxversion) {
		return isMacOSXHigherOrEqual(osxversion,false);
	}

	/**
	 * for example is major number 10: minor 9 =  10.9
	 * @param majornumber 10
	 * @param minornumber  (for Minor 10 will be 9)
	 * @return true if OSX Version higher or equal to parameter version
	 */
	public static boolean isMacOSXHigherOrEqual(int majornumber, int minornumber) {
		return versionCompare(System.getProperty("os.version"), majornumber,minornumber,0,false);
	}
	/**
	 * for example is major number 10: minor 9  patch 5 =  10.9.5
	 * @param majornumber 10
	 * @param minornumber (for Minor 10 will be 9)
	 * @param patchnumber (for Minor 10 will be 5)
	 * @return true if OSX Version higher or equal to parameter version
	 */
	public static boolean isMacOSXHigherOrEqual(int majornumber, int minornumber, int patchnumber) {
		return versionCompare(System.getProperty("os.version"), majornumber,minornumber,patchnumber,false);
	}

	

	/**
	 * Check of Mac OSX Version is higher or equals to this String
	 */
	public static boolean isMacOSXHigherOrEqual(String osxversion, boolean equals) {
		String os = System.getProperty("os.version");
		String[] splittedOS = os.split("\\.");
		String newFlattendOS = "";
		for (int i = 0; i < 2; i++) {
			if (splittedOS.length > i) {
				newFlattendOS += splittedOS[i];
				if (i == 0)
					newFlattendOS += ".";
			}
		}
		double osCurrentD = 0;
		try {
			osCurrentD = Double.valueOf(newFlattendOS);
		} catch (NumberFormatException e) {
			return false;
		}

		// both versions become major * 1000 + minor, so that 10.9 < 10.10 < 11.0
		double multiplyCurrentVersion = 1;
		String[] splittedCurrentOS = os.split("\\.");
		if (splittedCurrentOS.length > 1) {
			for (int i = 0; i < splittedCurrentOS[1].length(); i++) {
				multiplyCurrentVersion *= 10;
			}
		}

		double multiplyTargetVersion = 1;
		String[] splittedTargetOS = osxversion.split("\\.");
		if (splittedTargetOS.length > 1) {
			for (int i = 0; i < splittedTargetOS[1].length(); i++) {
				multiplyTargetVersion *= 10;
			}
		}

		double osTargetD = 0;
		try {
			osTargetD = Double.valueOf(osxversion);
			osTargetD = Math.floor(osTargetD) * 1000 + Math.round(osTargetD % 1 * multiplyTargetVersion);
		} catch (NumberFormatException e) {
			return false;
		}
		int osI = (int) (Math.floor(osCurrentD) * 1000 + Math.round(osCurrentD % 1 * multiplyCurrentVersion));
		if (equals)
			return osI == (int) osTargetD;

		return osI >= (int) osTargetD;
	}

	public static boolean isMacOSX106OrHigher() {
		return isMacOSXHigherOrEqual(10,6);
	}

	/**
	 * Checks whether OS is MacOS 10.7 or higher
	 * 
	 */
	public static boolean isMacOSX107OrHigher() {
		return isMacOSXHigherOrEqual(10,7);
	}

	/**
	 * Checks whether OS is MacOS 10.8 or higher
	 * 
	 */
	public static boolean isMacOSX108OrHigher() {
		return isMacOSXHigherOrEqual(10,8);
	}

	/**
	 * Checks whether OS is MacOS 10.9 or higher
	 * 
	 */
	public static boolean isMacOSX109OrHigher() {
		return isMacOSXHigherOrEqual(10,9);
	}

	/**
	 * Checks whether OS is MacOS 10.10 or higher
	 * 
	 */
	public static boolean isMacOSX1010OrHigher() {
		return isMacOSXHigherOrEqual(10,10);
	}

	/**
	 * Checks whether OS is MacOS 10.11 or higher
	 * 
	 */
	public static boolean isMacOSX1011OrHigher() {
		return isMacOSXHigherOrEqual(10,11);
	}

	/**
	 * Checks whether OS is MacOS 10.12 or higher
	 *
	 */
	public static boolean isMacOSX1012OrHigher() {
		return isMacOSXHigherOrEqual(10,12);
	}

	/**
	 * Checks whether OS is MacOS 10.13 or higher
	 *
	 */
	public static boolean isMacOSX1013OrHigher() {
		return isMacOSXHigherOrEqual(10,13);
	}

	/**
	 * Checks whether OS is MacOS 10.14 or higher
	 *
	 */
	public static boolean isMacOSX1014OrHigher() {
		return isMacOSXHigherOrEqual(10,14);
	}

	/**
	 * Checks whether OS is MacOS 10.15 or higher
	 *
	 */
	public static boolean isMacOSX1015OrHigher() {
		return isMacOSXHigherOrEqual(10,15);
	}



	/**
	 * Checks whether OS is MacOS 10.5
	 */
	public static boolean isMacOSX105() {
		return isMacOSXEquals(10,5);
	}

	/**
	 * Checks whether OS is MacOS 10.6
	 */
	public static boolean isMacOSX106() {
		return isMacOSXEquals(10,6);
	}

	/**
	 * Checks whether OS is MacOS 10.7
	 */
	public static boolean isMacOSX107() {
		return isMacOSXEquals(10,7);
	}

	/**
	 * Checks whether OS is MacOS 10.8
	 * 
	 */
	public static boolean isMacOSX108() {
		return isMacOSXEquals(10,8);
	}

	/**
	 * Checks whether OS is MacOS 10.9
	 * 
	 */
	public static boolean isMacOSX109() {
		return isMacOSXEquals(10, 9);
	}

	/**
	 * Checks whether OS is MacOS 10.10
	 * 
	 */
	public static boolean isMacOSX1010() {
		return isMacOSXEquals(10, 10);
	}

	/**
	 * Checks whether OS is MacOS 10.11
	 * 
	 */
	public static boolean isMacOSX1011() {
		return isMacOSXEquals(10, 11);
	}

	/**
	 * Checks whether OS is MacOS 10.12
	 *
	 */
	public static boolean isMacOSX1012() {
		return isMacOSXEquals(10, 12);
	}

	/**
	 * Checks whether OS is MacOS 10.13
	 *
	 */
	public static boolean isMacOSX1013() {
		return isMacOSXEquals(10, 13);
	}

	/**
	 * Checks whether OS is MacOS 10.14
	 *
	 */
	public static boolean isMacOSX1014() {
		return isMacOSXEquals(10, 14);
	}

	/**
	 * Checks whether OS is MacOS 10.15
	 *
	 */
	public static boolean isMacOSX1015() {
		return isMacOSXEquals(10, 15);
	}





	//equals --> a patchnumber of -1 matches every patch, example 10.10 for 10.10.2
	public static boolean versionCompare(String versionInput, int majornumber, int minornumber, int patchnumber, boolean isOnlyEquals) {
		if( !isMacOSX()) return false;
		int major = 0;
		int minor = 0;
		int patch = 0;

		String[] str = versionInput.split("\\.");
		if (str.length < 2) {
			return false;
		} else {
			major = Integer.parseInt(str[0]);
			minor = Integer.parseInt(str[1]);

			if (str.length > 2) {
				patch = Integer.parseInt(str[2]);
			}

			if( !isOnlyEquals) {
				if (major > majornumber) {
					return true;
				} else if (major == majornumber && minor > minornumber) {
					return true;
				} else if (major == majornumber && minor == minornumber ) {
					if ( patch >= patchnumber) {
						return true;
					} else {
						return false;
					}
				}
			} else { //equals OS Version?
				if (major == majornumber && minor == minornumber && (patch == patchnumber || patchnumber == -1)) {
					return true;
				}
			}

		}
		return false;
	}

	public static String getMacOsVersionNumber() {
		if( !isMacOSX() ) {
			logger.warning("Error Versionsnumber only working of MacOS");
			return "";
		}
		String result = "";
		try (InputStream inputStream = new ProcessBuilder("sw_vers","-productVersion").start().getInputStream();
			 Scanner s = new Scanner(inputStream).useDelimiter("\\A")) {
			result = s.hasNext() ? s.next() : "";
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Objects.requireNonNull(result.trim());
	}

	public static boolean isIOS7OrHigher() {
		if (isIOS()) {
			String os = System.getProperty("os.version");
			double osD = 0;
			try {
				osD = Double.valueOf(os.replaceFirst("^(\\d+\\.\\d+)\\..*", "$1"));
				return osD >= 7;
			} catch (NumberFormatException e) {
				//Ersatzloesung
				return os.startsWith("7.");
			}
		}
		return false;
	}

}
