package melreVik.app;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import flm.b4a.listviewwithevents.ListViewWithScrollEvents;

/**
 * Static helpers that draw on, or add views to, the given panel or image view.
 */
public class funcoes {

	public static Object drawStrokeLine(BA ba, Object viewW, String eventName, double x1, double y1, double x2,
			double y2, double lineWidth, double color) throws Exception {
		// Bounding box of the segment and its end points relative to that box
		double height = 0.0;
		double width;
		double startY;
		double left;
		double top;
		double endY;
		double endX;
		double startX;
		// After this block width and height are never negative, left/top is the box's top-left
		// corner, and both local end points lie inside the box. Some slopes store the ends
		// swapped, which draws the same segment.
		box: {
			if (y2 < y1) {
				if (x2 < x1) {
					width = x1 - x2;
				} else {
					if (x2 != x1) {
						width = x2 - x1;
						left = x1;
						top = y2;
						endX = 0.0;
						startX = width;
						endY = y1 - y2;
						height = endY;
						startY = 0.0;
						break box;
					}
					width = x2 - x1;
				}
				startY = y1 - y2;
				left = x2;
				top = y2;
				endY = 0.0;
				endX = 0.0;
				startX = width;
				height = startY;
			} else if (x2 < x1) {
				if (y2 < y1) {
					endY = y1 - y2;
					top = y2;
				} else {
					endY = y2 - y1;
					top = y1;
				}
				startX = x1 - x2;
				left = x2;
				endX = 0.0;
				startY = 0.0;
				height = endY;
				width = startX;
			} else if (x2 == x1) {
				left = x1;
				top = y1;
				startY = 0.0;
				startX = 0.0;
				endX = 0.0;
				endY = y2 - y1;
				height = endY;
				width = 0.0;
			} else if (y2 == y1) {
				width = x2 - x1;
				left = x1;
				top = y1;
				startY = 0.0;
				endY = 0.0;
				startX = 0.0;
				endX = width;
			} else {
				width = x2 - x1;
				left = x1;
				top = y1;
				startX = 0.0;
				endX = width;
				endY = y2 - y1;
				height = endY;
				startY = 0.0;
			}
		}
		// The image is enlarged by the stroke width on every side
		double strokeSpan = 2.0 * lineWidth;
		// Example: (10,20) to (40,20) with lineWidth 4 gives a 38x8 view at (6,16) and a line from
		// (4,4) to (34,4).
		double viewHeight = height + strokeSpan;
		double viewWidth = width + strokeSpan;
		double localStartY = startY + lineWidth;
		double localStartX = startX + lineWidth;
		double localEndY = endY + lineWidth;
		double localEndX = endX + lineWidth;
		// Keeps the view at least one pixel in each direction, as for a single point drawn with
		// lineWidth 0.
		if (viewWidth < 1.0) {
			viewWidth = 1.0;
		}
		if (viewHeight < 1.0) {
			viewHeight = 1.0;
		}
		CanvasWrapper cmp = new CanvasWrapper();
		ImageViewWrapper img = new ImageViewWrapper();
		new PanelWrapper();
		// Anything that is neither a ViewGroup nor a BALayout is cast to ImageView, so other view
		// types fail here.
		if (!(viewW instanceof ViewGroup) && !(viewW instanceof BALayout)) {
			// Draw directly on the given image view
			img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) viewW);
			if (Common.Not(img.IsInitialized())) {
				img.Initialize(ba, eventName);
			}
			cmp.Initialize(img.getObject());
			// The caller's coordinates are used as they are on this path, with no padding offset.
			cmp.DrawLine((float) x1, (float) y1, (float) x2, (float) y2, (int) color, (float) lineWidth);
		} else {
			// Add a new image view covering the segment to the panel and draw on it
			img.Initialize(ba, eventName);
			((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) viewW))
					.AddView(img.getObject(), (int) (left - lineWidth), (int) (top - lineWidth), (int) viewWidth,
							(int) viewHeight);
			cmp.Initialize(img.getObject());
			cmp.DrawLine((float) localStartX, (float) localStartY, (float) localEndX, (float) localEndY, (int) color,
					(float) lineWidth);
		}
		return img.getObject();
	}

	/**
	 * Each coordinate is clamped on its own to 0..width and 0..height. An end point outside the
	 * panel moves to the edge, which can change the slope; the line is not cut at the border.
	 */
	public static CanvasWrapper drawClampedLine(BA ba, PanelWrapper pnl, double x1, double y1, double x2, double y2,
			double color, double strokeWidth) throws Exception {
		CanvasWrapper cmp = new CanvasWrapper();
		if (x1 < 0.0) {
			x1 = 0.0;
		}
		if (y1 < 0.0) {
			y1 = 0.0;
		}
		if (x2 < 0.0) {
			x2 = 0.0;
		}
		if (y2 < 0.0) {
			y2 = 0.0;
		}
		double pnlWidth = pnl.getWidth();
		if (x1 > pnlWidth) {
			x1 = pnlWidth;
		}
		if (x2 > pnlWidth) {
			x2 = pnlWidth;
		}
		double pnlHeight = pnl.getHeight();
		if (y1 > pnlHeight) {
			y1 = pnlHeight;
		}
		if (y2 > pnlHeight) {
			y2 = pnlHeight;
		}
		cmp.Initialize(pnl.getObject());
		cmp.DrawLine((float) x1, (float) y1, (float) x2, (float) y2, (int) color, (float) strokeWidth);
		return cmp;
	}

	/**
	 * Adds a single-line list at (a,b) sized c x d with item height e. g is an asset file name or
	 * a colour number, and an empty g means white.
	 */
	public static ListViewWithScrollEvents addListView(BA ba, PanelWrapper painel, String nome, double a, double b,
			double c, double d, double e, String g) throws Exception {
		ListViewWithScrollEvents lista = new ListViewWithScrollEvents();
		String auxNome = removeSpaces(ba, removeAccents(ba, nome));
		// The "Lst" prefix is added only when indexOf returns 0 for the lowercased name and "lst".
		String eventName = indexOf(ba, auxNome.toLowerCase(), "lst") == 0 ? "Lst" + auxNome : auxNome;
		// Events are bound to the process BA whenever ba has one.
		lista.Initialize(ba.processBA != null ? ba.processBA : ba, eventName);
		String background = g;
		if (g.equals("")) {
			background = BA.NumberToString(Colors.White);
		}
		// The file check comes first, so an asset named like a number loads as an image. A g that
		// is neither keeps the list's default background.
		if (File.Exists(File.getDirAssets(), background)) {
			// an image from the assets
			lista.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), background).getObject());
		} else if (Common.IsNumber(background)) {
			// a number is a color
			lista.setColor((int) Double.parseDouble(background));
			lista.setScrollingBackgroundColor((int) Double.parseDouble(background));
		}
		painel.AddView(lista.getObject(), (int) a, (int) b, (int) c, (int) d);
		lista.Clear();
		lista.getSingleLineLayout().setItemHeight((int) e);
		lista.getSingleLineLayout().Label.setTextColor(Colors.Blue);
		lista.getSingleLineLayout().Label.setGravity(Gravity.CENTER);
		return lista;
	}

	/**
	 * e picks the fill. A numeric string, or any value that is neither String nor Bitmap, is a
	 * colour. Any other string is an asset image, and a Bitmap is resized to c x d. An empty
	 * string leaves the panel unfilled. The panel is still added after the error message.
	 */
	public static PanelWrapper addColoredPanel(BA ba, PanelWrapper pnlMain, String nome, double a, double b, double c,
			double d, Object e) throws Exception {
		new B4XViewWrapper();
		new B4XViewWrapper.XUI();
		B4XViewWrapper pnl = B4XViewWrapper.XUI.CreatePanel(ba.processBA == null ? ba : ba.processBA, nome);
		String tipo = getType(ba, e);
		pnlMain.Invalidate();
		if (!e.equals("")) {
			if (tipo.equals("String")) {
				if (Common.IsNumber(BA.ObjectToString(e))) {
					pnl.setColor((int) BA.ObjectToNumber(e));
				} else if (File.Exists(File.getDirAssets(), normalizeSql(ba, BA.ObjectToString(e)))) {
					pnl.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), BA.ObjectToString(e), (int) c,
							(int) d, false).getObject());
				} else {
					Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '"
							+ BA.ObjectToString(e) + "', provavelmente ela não existe no seu aplicativo."),
							BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
				}
				pnlMain.Invalidate();
			} else if (tipo.equals("Bitmap")) {
				new CanvasWrapper.BitmapWrapper();
				pnl.SetBitmap(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
						.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) e))
						.Resize((float) c, (float) d, false).getObject());
			} else {
				pnl.setColor((int) BA.ObjectToNumber(e));
			}
		}
		pnlMain.Invalidate();
		pnlMain.AddView((View) pnl.getObject(), (int) a, (int) b, (int) c, (int) d);
		pnlMain.Invalidate();
		// Returns the same view, wrapped as a PanelWrapper.
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) pnl.getObject());
	}

	/**
	 * Returns the scroll view's inner panel, whose height hContent sets the scroll range. The
	 * scroll view itself fills a,b,c,d and defaults to white. e is read as in addColoredPanel, but
	 * a Bitmap goes on the scroll view and an asset image on the inner panel.
	 */
	public static PanelWrapper addScrollPanel(BA ba, PanelWrapper pnlMain, Object e, double a, double b, double c,
			double d, double hContent) throws Exception {
		new PanelWrapper().Initialize(ba, "PnlNovo");
		ScrollViewWrapper scroll = new ScrollViewWrapper();
		scroll.Initialize(ba, 0);
		PanelWrapper inside = scroll.getPanel();
		if (Common.Not(pnlMain.IsInitialized())) {
			pnlMain.Initialize(ba, "PnlNovo");
		}
		pnlMain.AddView(scroll.getObject(), (int) a, (int) b, (int) c, (int) d);
		inside.setHeight((int) hContent);
		scroll.setColor(Colors.White);
		String tipo = getType(ba, e);
		if (!e.equals("")) {
			if (tipo.equals("String")) {
				if (Common.IsNumber(BA.ObjectToString(e))) {
					scroll.setColor((int) BA.ObjectToNumber(e));
				} else if (File.Exists(File.getDirAssets(), normalizeSql(ba, BA.ObjectToString(e)))) {
					inside.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), BA.ObjectToString(e),
							inside.getWidth(), inside.getHeight()).getObject());
				} else {
					Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '"
							+ BA.ObjectToString(e) + "', provavelmente ela não existe no seu aplicativo."),
							BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
				}
			} else if (tipo.equals("Bitmap")) {
				new CanvasWrapper.BitmapWrapper();
				scroll.SetBackgroundImageNew(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
						.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) e)).getObject());
			} else {
				scroll.setColor((int) BA.ObjectToNumber(e));
			}
		}
		return inside;
	}

	/**
	 * Fills two 135-degree arcs of radius 100dip centred on the activity, starting at 0 and 90
	 * degrees. They overlap from 90 to 135 degrees, where the second paints over the first. Always
	 * returns an empty string.
	 */
	public static String DrawTwoArcs(BA ba, Object pnl) throws Exception {
		B4XCanvas c = new B4XCanvas();
		c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnl));
		B4XCanvas.B4XPath p1 = new B4XCanvas.B4XPath();
		p1.InitializeArc(Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(50.0F, ba), Common.DipToCurrent(100),
				0.0F, 135.0F);
		c.DrawPath(p1, Colors.Red, true, 0.0F);
		p1.InitializeArc(Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(50.0F, ba), Common.DipToCurrent(100),
				90.0F, 135.0F);
		c.DrawPath(p1, -2013200640, true, 0.0F);
		c.Invalidate();
		// Release comes after Invalidate; the canvas is not used after it.
		c.Release();
		return "";
	}

	/**
	 * Draws a horizontal or vertical bar from (x,y) to (x2,y2). roundness > 0 adds a border in
	 * cor2, at most half the thickness wide, with the inner bar in cor. round rounds the ends.
	 */
	public static ImageViewWrapper drawFramedImage(BA ba, PanelWrapper pnlObj, String name, double x, double y,
			double x2, double y2, double thickness, double cor, double cor2, double roundness, double round)
			throws Exception {
		new PanelWrapper();
		CanvasWrapper cmp = new CanvasWrapper();
		ImageViewWrapper bmp = new ImageViewWrapper();
		bmp.Initialize(ba, name);
		// Only vertical or horizontal lines
		double w = x2 - x;
		double h = y2 - y;
		double d = thickness / 2.0;
		double lineColor;
		double outlineWidth;
		if (roundness > 0.0) {
			lineColor = cor2;
			outlineWidth = roundness > d ? d : roundness;
		} else {
			lineColor = cor;
			outlineWidth = 0.0;
			cor = 0.0;
		}
		// rounding is at most half the thickness
		if (round > 0.0 && round > d) {
			round = d;
		}
		double endY;
		double startX;
		// Rounded ends apply only to axis-aligned lines; other lines, or round 0, take the plain
		// stroke path.
		if (round != 0.0 && (h == 0.0 || w == 0.0)) {
			// order the end points so the line runs from startX to x
			if (x > x2) {
				startX = x2;
				endY = y2;
			} else {
				startX = x;
				if (y > y2) {
					endY = y;
					x = x2;
					y = y2;
				} else {
					x = x2;
					endY = y2;
				}
			}
			if (h == 0.0) {
				if (!(pnlObj.getObjectOrNull() instanceof ViewGroup)
						&& !(pnlObj.getObjectOrNull() instanceof BALayout)) {
					cmp.Initialize(bmp.getObject());
					drawStrokeLine(ba, bmp.getObject(), name, 0.0, d, w, d, thickness - round * 2.0, Colors.Magenta);
					drawStrokeLine(ba, bmp.getObject(), name, round, d, w - round, d, thickness, Colors.Cyan);
				} else {
					// The image is centred on the line: it starts d above y and is thickness high.
					pnlObj.AddView(bmp.getObject(), (int) startX, (int) (y - d), (int) w, (int) thickness);
					cmp.Initialize(bmp.getObject());
					// The first stroke spans the full length but is 2*round thinner. The second is
					// full thickness but stops round short of each end, leaving the corners for
					// the labels below.
					drawStrokeLine(ba, bmp.getObject(), name, 0.0, d, w, d, thickness - round * 2.0, lineColor);
					drawStrokeLine(ba, bmp.getObject(), name, round, d, w - round, d, thickness, lineColor);
				}
			} else if (w == 0.0) {
				if (!(pnlObj.getObjectOrNull() instanceof ViewGroup)
						&& !(pnlObj.getObjectOrNull() instanceof BALayout)) {
					cmp.Initialize(bmp.getObject());
					drawStrokeLine(ba, bmp.getObject(), name, d, 0.0, d, h, thickness - round * 2.0, lineColor);
					drawStrokeLine(ba, bmp.getObject(), name, d, round, d, h - round, thickness, lineColor);
				} else {
					pnlObj.AddView(bmp.getObject(), (int) (startX - d), (int) y, (int) thickness, (int) h);
					cmp.Initialize(bmp.getObject());
					drawStrokeLine(ba, bmp.getObject(), name, d, 0.0, d, h, thickness - round * 2.0, lineColor);
					drawStrokeLine(ba, bmp.getObject(), name, d, round, d, h - round, thickness, lineColor);
				}
			}
			// the four rounded corners
			double cornerRadius = round / 2.0;
			if (h == 0.0) {
				addLabel(ba, bmp.getObject(), name, round + cornerRadius, round + cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			} else if (w == 0.0) {
				addLabel(ba, bmp.getObject(), name, round + cornerRadius, round + cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			}
			if (h == 0.0) {
				addLabel(ba, bmp.getObject(), name, w - cornerRadius, round + cornerRadius, cornerRadius, lineColor,
						0.0, 0.0);
			} else if (w == 0.0) {
				addLabel(ba, bmp.getObject(), name, w - cornerRadius, round + cornerRadius, cornerRadius, lineColor,
						0.0, 0.0);
			}
			if (h == 0.0) {
				addLabel(ba, bmp.getObject(), name, round + cornerRadius, thickness - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			} else if (w == 0.0) {
				addLabel(ba, bmp.getObject(), name, round + cornerRadius, thickness - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			}
			if (h == 0.0) {
				addLabel(ba, bmp.getObject(), name, w - cornerRadius, thickness - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			} else if (w == 0.0) {
				addLabel(ba, bmp.getObject(), name, w - cornerRadius, thickness - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			}
		} else {
			// the border is a wider line drawn below the main line
			if (outlineWidth != 0.0) {
				if (h == 0.0) {
					// The border extends outlineWidth past both ends as well as on both sides.
					drawStrokeLine(ba, pnlObj.getObject(), name, x - outlineWidth, y, x2 + outlineWidth, y2,
							thickness + outlineWidth * 2.0, cor2);
				} else if (w == 0.0) {
					drawStrokeLine(ba, pnlObj.getObject(), name, x, y - outlineWidth, x2, y2 + outlineWidth,
							thickness + outlineWidth * 2.0, cor2);
				}
			}
			bmp = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
					(ImageView) drawStrokeLine(ba, pnlObj.getObject(), name, x, y, x2, y2, thickness, cor));
			// On this path startX, x and endY take the input ends unordered.
			startX = x;
			x = x2;
			endY = y2;
		}
		// draw the inner part inside the border
		if (outlineWidth > 0.0) {
			if (h == 0.0) {
				drawFramedImage(ba, pnlObj, name, startX + outlineWidth, y, x - outlineWidth, endY,
						thickness - 2.0 * outlineWidth, cor, 0.0, 0.0, round - outlineWidth);
			} else if (w == 0.0) {
				drawFramedImage(ba, pnlObj, name, startX, y + outlineWidth, x, endY - outlineWidth,
						thickness - 2.0 * outlineWidth, cor, 0.0, 0.0, round - outlineWidth);
			}
		}
		return bmp;
	}
}
