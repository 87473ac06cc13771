package melreVik.app;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Arrays;

/**
 * Builders that create a view and add it to the given panel at pixel position and size.
 */
public class funcoes {
    /**
     * Settings read by drawGoogleChart. Initialize sets empty defaults, and drawGoogleChart fills
     * in the color fields it finds unset.
     */
    public static class _criagraficoconfiguraue7oes {
        public boolean IsInitialized;
        public String TituloGrafico;
        public String CorFonteNomeGrafico;
        public String TituloVerticalGrafico;
        public Object FundoGraficoCorOuNomeImagemOuBitMap;
        public int CorDaBordaJanela;
        public String RodapeTotalDaSomadosDados;
        public String TipoGrafico;
        public boolean Grafico3D;
        public List NomeDasColunas;

        public void Initialize() {
            IsInitialized = true;
            TituloGrafico = "";
            CorFonteNomeGrafico = "";
            TituloVerticalGrafico = "";
            FundoGraficoCorOuNomeImagemOuBitMap = new Object();
            CorDaBordaJanela = 0;
            RodapeTotalDaSomadosDados = "";
            TipoGrafico = "";
            Grafico3D = false;
            NomeDasColunas = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    private static funcoes mostCurrent = new funcoes();

    public static SpinnerWrapper addSpinner(BA ba, PanelWrapper parent_painel, String element_name, double posx, double posy, double width, double height, String element_background) throws Exception {
        SpinnerWrapper spi;
        String nomegrafico = "";
        spi = new SpinnerWrapper();
        nomegrafico = removeSpaces(ba, removeAccents(ba, element_name));
        // The view is named from the normalized text. "Cmb" is prefixed only when indexOfPosition
        // returns 0 for "cmb".
        spi.Initialize(ba, (indexOfPosition(ba, nomegrafico.toLowerCase(), "cmb") == 0) ? "Cmb" + nomegrafico : nomegrafico);
        // An asset file with this name takes precedence. Otherwise a numeric string is parsed as
        // an ARGB color, so "-16777216" gives opaque black. Any other text is ignored.
        if (!(element_background.equals(""))) {
            if (Common.File.Exists(Common.File.getDirAssets(), element_background)) {
                spi.SetBackgroundImageNew((Bitmap) (Common.LoadBitmap(Common.File.getDirAssets(), element_background).getObject()));
            } else {
                if (Common.IsNumber(element_background)) {
                    spi.setColor((int) (Double.parseDouble(element_background)));
                }
            }
        }
        parent_painel.AddView((View) (spi.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
        // The returned spinner always starts with no items.
        spi.Clear();
        return spi;
    }

    public static WebViewWrapper drawGoogleChart(BA ba, PanelWrapper parent_painel, funcoes._criagraficoconfiguraue7oes api, anywheresoftware.b4a.objects.collections.Map values, double posx, double posy, double width, double height) throws Exception {
        WebViewWrapper wv;
        PanelWrapper panel;
        List columns;
        List rows;
        Map Ent;
        Map Ser;
        List cells;
        List cellsln;
        Map options;
        String TamanhoFonteNome = "";
        // Width and height are both floored at 10% of the screen width. On a 1080 px wide screen
        // the minimum is 108 px.
        width = (double) ((width < (int) (Common.PerXToCurrent((float) (10), ba))) ? (int) (Common.PerXToCurrent((float) (10), ba)) : width);
        height = (double) ((height < (int) (Common.PerXToCurrent((float) (10), ba))) ? (int) (Common.PerXToCurrent((float) (10), ba)) : height);
        if (api.FundoGraficoCorOuNomeImagemOuBitMap == null) {
            api.FundoGraficoCorOuNomeImagemOuBitMap = Common.Colors.White;
        }
        if (api.FundoGraficoCorOuNomeImagemOuBitMap.equals("")) {
            api.FundoGraficoCorOuNomeImagemOuBitMap = Common.Colors.White;
        }
        if (api.CorFonteNomeGrafico == null) {
            api.CorFonteNomeGrafico = "black";
        }
        // 0 counts as unset and becomes white. Since Colors.Transparent is 0, a transparent border
        // cannot be requested here.
        if (api.CorDaBordaJanela == 0) {
            api.CorDaBordaJanela = Common.Colors.White;
        }
        TamanhoFonteNome = BA.NumberToString(fitFontSize(ba, 12));
        wv = new WebViewWrapper();
        wv.Initialize(ba, "WebView1");
        wv.setColor(api.CorDaBordaJanela);
        wv.setZoomEnabled(false);
        panel = new PanelWrapper();
        panel = addColoredPanel(ba, parent_painel, "", posx, posy, width, height, "");
        // The WebView is offset left and up, and made wider (145%x) and taller (+8%y) than the
        // panel, so its edges sit outside the panel's bounds.
        panel.AddView((View) (wv.getObject()), (int) -Common.PerXToCurrent((float) (20), ba), (int) -Common.PerYToCurrent((float) (2), ba), (int) Common.PerXToCurrent((float) (145), ba), (int) (height + (Common.PerYToCurrent((float) (8), ba))));
        columns = new List();
        columns.Initialize();
        rows = new List();
        rows.Initialize();
        Ser = new Map();
        Ent = new Map();
        cells = new List();
        cellsln = new List();
        options = new Map();
        options.Initialize();
        // Leading spaces push the title to the right inside the chart.
        options.Put("title", "                  " + api.TituloGrafico);
        options.Put("titleTextStyle", Common.createMap(new Object[]{"fontSize", TamanhoFonteNome, "color", api.CorFonteNomeGrafico}).getObject());
        Ent.Initialize();
        Ent.Put("title", api.TituloVerticalGrafico);
        options.Put("vAxis", Ent.getObject());
        options.Put("is3D", api.Grafico3D);
        Ent.Initialize();
        Ent.Put("id", "");
        Ent.Put("label", "");
        Ent.Put("type", "string");
        // Every chart type gets this string column first, for the row keys.
        columns.Add((Object) (Ent.getObject()));
        // This mutates the caller's config. After the call it holds "Bar", "Pie" or the lowercased
        // original.
        api.TipoGrafico = api.TipoGrafico.toLowerCase();
        //Cuidando para as variáveis sempre estarem com letras minúsculas.
        if (api.TipoGrafico.equals("barras") || api.TipoGrafico.equals("barra") || api.TipoGrafico.equals("bar")) {
            api.TipoGrafico = "Bar";
            //Altera a posição, a altura e a largura do WebView.
            wv.setLeft((int) -Common.PerXToCurrent((float) (6), ba));
            wv.setHeight((int) (height + (Common.PerYToCurrent((float) (4), ba))));
            wv.setWidth((int) Common.PerXToCurrent((float) (110), ba));
            // Adds one numeric column per non-empty name. Empty names are skipped, so they do not
            // take a column.
            if (api.NomeDasColunas != (List) (Common.Null)) {
                for (int l = 0; l <= api.NomeDasColunas.getSize() - 1; l++) {
                    if (!(api.NomeDasColunas.Get(l).equals(""))) {
                        Ent.Initialize();
                        Ent.Put("id", "");
                        Ent.Put("label", api.NomeDasColunas.Get(l));
                        Ent.Put("type", "number");
                        columns.Add((Object) (Ent.getObject()));
                    }
                }
            } else {
                Ent.Initialize();
                Ent.Put("id", "");
                Ent.Put("label", "");
                Ent.Put("type", "number");
                columns.Add((Object) (Ent.getObject()));
            }
            // Each map entry becomes one row. The key is the first cell, followed by one to three
            // parsed values. An array of any other length leaves the row with no cells.
            for (int j = 0; j <= values.getSize() - 1; j++) {
                Ser = new Map();
                cells = new List();
                cells.Initialize();
                Ser.Initialize();
                // The cells list is attached before it is filled. Cells added later still appear
                // in the row.
                Ser.Put("c", cells.getObject());
                Ent.Initialize();
                cellsln = new List();
                cellsln.Initialize();
                Object[] tor = (Object[]) (values.GetValueAt(j));
                if (getTypeName(ba, values.GetValueAt(j)).equals("Array")) {
                    if (tor.length == 1) {
                        cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[0])))});
                    } else if (tor.length == 2) {
                        cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[0]))), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[1])))});
                    } else if (tor.length == 3) {
                        cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[0]))), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[1]))), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[2])))});
                    }
                } else {
                    cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), parseLocalizedInt(ba, BA.ObjectToString(tor))});
                }
                for (int g = 0; g <= cellsln.getSize() - 1; g++) {
                    Ent = new Map();
                    Ent.Initialize();
                    Ent.Put("v", cellsln.Get(g));
                    cells.Add(Ent.getObject());
                }
                rows.Add((Object) (Ser.getObject()));
            }
        } else if ((api.TipoGrafico.equals("pizza")) || (api.TipoGrafico.equals("pie"))) {
            api.TipoGrafico = "Pie";
            Ent.Initialize();
            Ent.Put("id", "");
            Ent.Put("label", "Topping");
            Ent.Put("type", "string");
            columns.Add((Object) (Ent.getObject()));
            Ent.Initialize();
            Ent.Put("id", "");
            Ent.Put("label", "Slices");
            Ent.Put("type", "number");
            columns.Add((Object) (Ent.getObject()));
            // An empty map gets a single placeholder entry with value 1, so the pie draws as one
            // full slice. This adds the entry to the caller's map.
            if (values.getSize() == 0) {
                values.Put("Sem dados pra calcular", new Object[]{1});
            }
            for (int j = 0; j <= values.getSize() - 1; j++) {
                Ser = new Map();
                cells = new List();
                cells.Initialize();
                Ser.Initialize();
                Ser.Put("c", cells.getObject());
                Ent.Initialize();
                cellsln = new List();
                cellsln.Initialize();
                Object[] tor = (Object[]) (values.GetValueAt(j));
                int x = 1;
                if (getTypeName(ba, values.GetValueAt(j)).equals("Array")) {
                    // If the first element does not parse, the slice value falls back to 1 and the
                    // exception is recorded on the process.
                    try {
                        x = parseLocalizedInt(ba, BA.ObjectToString(tor[0]));
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        x = 1;
                    }

                } else {
                    x = parseLocalizedInt(ba, BA.ObjectToString(values.GetValueAt(j)));
                }
                cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), x});
                for (int g = 0; g <= cellsln.getSize() - 1; g++) {
                    Ent = new Map();
                    Ent.Initialize();
                    Ent.Put("v", cellsln.Get(g));
                    cells.Add(Ent.getObject());
                }
                rows.Add((Object) (Ser.getObject()));
            }
        }
        Ent = new Map();
        Ent.Initialize();
        Ent.Put("cols", columns.getObject());
        Ent.Put("rows", rows.getObject());
        JSONParser.JSONGenerator json = new JSONParser.JSONGenerator();
        // The chart library is loaded from the network when the page loads. The $DATA$, $OPTIONS$
        // and $TYPE$ markers are replaced below. The line break after $OPTIONS$ ends that
        // statement, because the JSON object is not followed by a semicolon.
        String html = "<html><head><script Type='text/javascript' src='https://www.google.com/jsapi'></script>" + "<script Type='text/javascript'>google.load('visualization', '1', {packages:['corechart']});" + "google.setOnLoadCallback(drawChart);" + "function drawChart() {var data = new google.visualization.DataTable($DATA$);" + "var options = $OPTIONS$\n" + "var chart = new google.visualization.$TYPE$(document.getElementById('chart'));" + "chart.draw(data, options);" + "}</script></head><body><div id='chart' style='width: 100%; height: 100%;'></div></body></html>";
        // Only "Bar" and "Pie" are rewritten above. Any other type is passed on lowercased, so
        // "line" becomes "lineChart".
        html = html.replace("$TYPE$", api.TipoGrafico + "Chart");
        json.Initialize(options);
        html = html.replace("$OPTIONS$", json.ToString());
        json.Initialize(Ent);
        html = html.replace("$DATA$", json.ToString());
        wv.LoadHtml(html);
        // Resets the caller's config, so a later call that leaves the color unchanged gets "black"
        // and not its earlier value.
        api.CorFonteNomeGrafico = "black";
        return null;
    }

    public static LabelWrapper createImageWithLabel(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround) throws Exception {
        return mostCurrent.funlibraryHelper._criaimagemcomlabel(ba, parent_painel, Element_Name, posx, posy, width, height, Element_BackGround);
    }

    public static ImageViewWrapper addImageView(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround) throws Exception {
        ImageViewWrapper img = new ImageViewWrapper();
        CanvasWrapper.BitmapWrapper bitmap1 = new CanvasWrapper.BitmapWrapper();
        String tipo = "";
        String dirimg = "";
        tipo = getTypeName(ba, Element_BackGround);
        img = new ImageViewWrapper();
        img.Initialize(ba, Element_Name);
        if (tipo.equals("String")) {
            String[] imagem = new String[0];
            Arrays.fill(imagem, "");
            dirimg = "";
            // A path that indexOfPosition does not place "/" at 0 is split into directory and file
            // name. With parts a, b and c.png, the directory becomes "a/b" and the file "c.png".
            // Otherwise the name is looked up in assets.
            if (!(indexOfPosition(ba, BA.ObjectToString(Element_BackGround), "/") == 0)) {
                imagem = split(ba, BA.ObjectToString(Element_BackGround), "/");
                Element_BackGround = imagem[imagem.length - 1];
                for (int vi = 0; vi <= imagem.length - 2; vi++) {
                    dirimg = dirimg + "/" + imagem[vi];
                }
                // The loop prefixes every part with "/", so the leading one is stripped to leave a
                // relative directory.
                if (dirimg.substring(0, 1).equals("/")) {
                    dirimg = dirimg.substring(1);
                }
            } else {
                dirimg = Common.File.getDirAssets();
            }
            Element_BackGround = normalizeSql(ba, BA.ObjectToString(Element_BackGround));
            // A name that is not an image, or a file that does not exist, shows a message box. The
            // view is still added, just without a bitmap.
            if (isImageFile(ba, (String) (Element_BackGround)) && Common.File.Exists(dirimg, (String) (Element_BackGround))) {
                Common.LogImpl("444695579", (String) (Element_BackGround), 0);
                // Scaled to fit the view while keeping the aspect ratio.
                img.setBitmap((Bitmap) (Common.LoadBitmapResize(dirimg, (String) (Element_BackGround), (int) (width), (int) (height), true).getObject()));
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Não existe imagem a ser carregada."), BA.ObjectToCharSequence("Sem imagem"), ba);
            }
        } else {
            // Any non-String background is treated as a Bitmap and resized to the view, keeping
            // its aspect ratio.
            bitmap1 = new CanvasWrapper.BitmapWrapper();
            bitmap1 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap1, (Bitmap) Element_BackGround);
            bitmap1.Initialize3((Bitmap) Element_BackGround);
            bitmap1 = bitmap1.Resize((float) width, (float) height, true);
            Element_BackGround = Common.Null;
            img.setBitmap((Bitmap) (bitmap1.getObject()));
        }
        img.setGravity(Common.Gravity.CENTER);
        parent_painel.AddView((View) (img.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
        bitmap1 = new CanvasWrapper.BitmapWrapper();
        bitmap1 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap1, (Bitmap) Common.Null);
        dirimg = (String) (Common.Null);
        return img;
    }

    public static LabelWrapper addLabelWithImage(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround, double percent_boder, double percent_zoom, double percent_scale) throws Exception {
        LabelWrapper lblimg;
        String tipo = "";
        // An empty string becomes the white color int, so it is typed as a number below and not as
        // a file name.
        if (Element_BackGround.equals("")) {
            Element_BackGround = Common.Colors.White;
        }
        tipo = getTypeName(ba, Element_BackGround);
        lblimg = new LabelWrapper();
        lblimg.Initialize(ba, Element_Name);
        parent_painel.AddView((View) (lblimg.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
        CanvasWrapper.BitmapWrapper bitmapsimg = new CanvasWrapper.BitmapWrapper();
        // Numeric strings are not treated as file names.
        if (tipo.equals("String") && (Common.Not(Common.IsNumber(BA.ObjectToString(Element_BackGround))))) {
            if (Common.File.Exists(Common.File.getDirAssets(), normalizeSql(ba, BA.ObjectToString(Element_BackGround)))) {
                bitmapsimg = Common.LoadBitmapSample(Common.File.getDirAssets(), BA.ObjectToString(Element_BackGround), (int) (width), (int) (height));
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '" + BA.ObjectToString(Element_BackGround) + "', provavelmente ela não existe no seu aplicativo."), BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
            }
        } else if (tipo.equals("Bitmap")) {
            // Bitmaps are wrapped as given, without resizing.
            bitmapsimg = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Element_BackGround);
        }
        B4XViewWrapper.B4XBitmapWrapper roundedBitmap = new B4XViewWrapper.B4XBitmapWrapper();
        roundedBitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) bitmapsimg.getObject());
        // The bitmap is cropped to a circle using the border, zoom and scale percentages before it
        // becomes the label background.
        roundedBitmap = cropToCircle(ba, roundedBitmap, percent_boder, percent_zoom, percent_scale);
        lblimg.SetBackgroundImageNew((Bitmap) (roundedBitmap.getObject()));
        return lblimg;
    }

    public static LabelWrapper addRoundBorderImageLabel(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround, double percent_boder, double percent_zoom, double percent_scale) throws Exception {
        return mostCurrent.funlibraryHelper._criaimagemroundborderret(ba, parent_painel, Element_Name, posx, posy, width, height, Element_BackGround, percent_boder, percent_zoom, percent_scale);
    }

    public static LabelWrapper addIconLabel(BA ba, PanelWrapper parent_painel, String iconey, double posx, double posy) throws Exception {
        LabelWrapper fab = new LabelWrapper();
        // A null icon becomes a space, so the view name, tag and first character below always have
        // a value.
        if (iconey == null)
            iconey = " ";
        fab = new LabelWrapper();
        fab.Initialize(ba, "Lab" + removeSpaces(ba, removeAccents(ba, iconey)));
        // The tag holds the normalized text, which is the view name without the "Lab" prefix.
        fab.setTag((Object) (removeSpaces(ba, removeAccents(ba, iconey))));
        // -2 is Android's WRAP_CONTENT, so the label sizes itself to its text.
        parent_painel.AddView((View) (fab.getObject()), (int) (posx), (int) (posy), (int) (-2), (int) (-2));
        fab.setColor(Common.Colors.Transparent);
        fab.setTextColor(Common.Colors.Black);
        fab.setText(BA.ObjectToCharSequence(iconey));
        fab.setTextSize((float) (fitFontSize(ba, 12)));
        // The typeface is chosen from the first character's code. Above 60000 uses Font Awesome,
        // 50001 to 60000 uses Material Icons, and anything lower keeps the default font.
        if (Common.Asc(BA.ObjectToChar(iconey)) > 60000) {
            fab.setTypeface(TypefaceWrapper.getFONTAWESOME());
        } else if (Common.Asc(BA.ObjectToChar(iconey)) > 50000) {
            fab.setTypeface(TypefaceWrapper.getMATERIALICONS());
        }
        return fab;
    }
}
