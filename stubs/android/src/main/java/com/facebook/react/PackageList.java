// Stand-in for com.facebook.react.PackageList, which React Native's Gradle autolinking writes at
// build time from the app's npm dependencies. No Gradle runs here, and the app's code uses no
// autolinked native package, so the list holds only React Native's own MainReactPackage, as the
// generated class does before the autolinked packages.
package com.facebook.react;

import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
  private final ReactNativeHost reactNativeHost;
  private final MainPackageConfig mConfig;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
    this.mConfig = null;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage(mConfig)));
  }
}
