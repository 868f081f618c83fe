// Stand-in for the engine's menu animator (inert).
package org.anddev.andengine.d.d.b.a;

public class c {
}
