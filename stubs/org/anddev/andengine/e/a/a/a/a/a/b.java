// Stand-in for the engine's texture pack loader: reads <texture file width height><textureregion id x y width height/>… from assets.
package org.anddev.andengine.e.a.a.a.a.a;

import org.xmlpull.v1.XmlPullParser;

public class b {
	private final String basePath;

	public b(final android.content.Context pContext, final String pBasePath, final boolean pFlag) {
		basePath = pBasePath;
	}

	public a_2 a(final android.content.Context pContext, final String pFile) throws org.anddev.andengine.e.a.a.a.a.a.a.a {
		try (java.io.InputStream in = pContext.getAssets().open(basePath + pFile)) {
			final XmlPullParser parser = android.util.Xml.newPullParser();
			parser.setInput(in, null);
			org.anddev.andengine.opengl.c.a_2 texture = null;
			final h library = new h();
			for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
				if (ev != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					// Only the width and height are read and no image is loaded; AndEngine's
					// loader also loads the image named by the file attribute into the texture.
					texture = new org.anddev.andengine.opengl.c.a_2(attr(parser, "width"), attr(parser, "height"));
				} else if (parser.getName().equals("textureregion")) {
					final int id = attr(parser, "id");
					library.regions.put(id, new i(texture, id, attr(parser, "x"), attr(parser, "y"), attr(parser, "width"), attr(parser, "height")));
				}
			}
			return new a_2(texture, library);
		} catch (final Exception e) {
			throw new org.anddev.andengine.e.a.a.a.a.a.a.a(e);
		}
	}

	private static int attr(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
