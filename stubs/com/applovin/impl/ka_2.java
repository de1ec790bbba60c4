// Stand-in for an internal class of the AppLovin SDK: a request to its ad server. The stand-in
// SDK asks no server, so none is made.
package com.applovin.impl;

public final class ka_2 {
}
