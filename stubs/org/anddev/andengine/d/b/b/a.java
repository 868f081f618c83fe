// Stand-in for the engine's particle initializer/modifier type.
package org.anddev.andengine.d.b.b;

public interface a {
}
