// Stand-in for an internal class of the AppLovin SDK: a loaded mediated ad. The stand-in SDK
// never loads an ad, so none is made.
package com.applovin.impl;

public final class he {
}
