// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package org.anddev.andengine.d.a;

public class j extends b {
	private final b[] list;
	private int index;

	public j(final b... pModifiers) {
		super(0, 0, 0, null);
		list = pModifiers;
	}

	@Override
	public float step(float pSeconds, final org.anddev.andengine.d.c_2 pEntity) {
		while (!finished) {
			pSeconds = list[index].step(pSeconds, pEntity);
			if (!list[index].finished) {
				return 0;
			}
			if (++index == list.length) {
				finished = true;
			}
		}
		return pSeconds;
	}

	@Override
	public void reset() {
		super.reset();
		index = 0;
		for (final b m : list) {
			m.reset();
		}
	}
}
