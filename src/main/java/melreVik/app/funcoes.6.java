package melreVik.app;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

public class funcoes {

	// Objeto Java que expõe o método getMd5Hash
	public static JavaObject hashMessageDigest = null;
	
	public static ImageViewWrapper _criaretangulo_old(BA ba, PanelWrapper Panel, String PrefixoID, double x1, double y1, double x2, double y2, double Tamanho, double Cor, boolean htm5Canvas) throws Exception{
	        if (htm5Canvas) {
	            // The marker radius scales with the screen. Example: 1080 + 1920 = 3000 gives a 50
	            // px radius.
	            double pinClip = (Common.PerXToCurrent(100, ba) + Common.PerYToCurrent(100, ba))/60D;  
            	CanvasWrapper cvs = new CanvasWrapper();
	        	ImageViewWrapper Fundo = new ImageViewWrapper();
	            double Dx = Tamanho/2D;
	            double Right = (x1>x2?x1 : x2);
	            double Bottom = (y1>y2?y1 : y2);

	    	    Fundo.Initialize(ba, "Lin_" +  PrefixoID);
	    	    // The view is offset by half the stroke width and enlarged by a full stroke width
	    	    // so the thick line is not cut at its ends. The size uses max(x1, x2) - x1, so it
	    	    // assumes x1 and y1 are the top-left.
	    	    Panel.AddView(Fundo.getObject(), (int) (x1 - Dx), (int) (y1 - Dx), (int) ((Right - x1) + (Dx * 2D)), (int) ((Bottom - y1) + (Dx * 2D)));
	            cvs.Initialize(Fundo.getObject());
	            cvs.DrawColor(Colors.DarkGray);
	            // marcadores nos quatro cantos
                cvs.DrawCircle((float) Dx, (float) Dx, (float) pinClip, (int) Cor, true, Common.DipToCurrent(137));         
                cvs.DrawCircle((float) (Fundo.getWidth() - Dx), (float) Dx, (float) pinClip, Colors.Green, true, Common.DipToCurrent(137));         
                cvs.DrawCircle((float) Dx, (float) (Fundo.getHeight() - Dx), (float) pinClip, Colors.Cyan, true, Common.DipToCurrent(137));         
                cvs.DrawCircle((float) (Fundo.getWidth() - Dx), (float) (Fundo.getHeight() - Dx), (float) pinClip, Colors.LightGray, true, Common.DipToCurrent(137));         

	            double FimX = (Right - x1) + Dx;
	            float FimY = (float) ((Bottom - y1) + Dx);
	            // The magenta line is inset by the marker radius at the start.
	            cvs.DrawLine((float) (Dx + pinClip), (float) Dx, (float) (FimX - pinClip), FimY, Colors.Magenta, (float) Tamanho);  
	            // This is drawn after the magenta line and is narrower by two marker radii, so the
	            // magenta shows as a border along each side.
	            cvs.DrawLine((float) Dx, (float) Dx, (float) FimX, FimY, (int) Cor, (float) (Tamanho - pinClip * 2D));                
	            return Fundo;
	        }
	        // Without canvas drawing, the line is delegated to drawStrokeLine with a "Ret_"
	        // prefix.
	        return (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) drawStrokeLine(ba, Panel.getObject(), "Ret_" + PrefixoID, x1, y1, x2, y2, Tamanho, Cor));
    }
	
	
	public static CanvasWrapper  _criaretangulocomborda_old(BA ba, PanelWrapper Panel, String PrefixoID, double x1, double y1, double x2, double y2, double Cor) throws Exception{

        Common.PerXToCurrent((float)0.6,ba);
        double Tamanho = Common.PerXToCurrent((float)9,ba);
        float cor = (float) unpackArgbColor( ba,Cor);
        
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize(Panel.getObject());

    	ColorDrawable m = new ColorDrawable();
        // The second argument is the corner radius, here 9% of the screen width.
        m.Initialize((int) cor,(int) Tamanho);

        CanvasWrapper.RectWrapper canvas_brushRect = new CanvasWrapper.RectWrapper();

	    m.Initialize((int) cor,(int) Tamanho);
        canvas_brushRect.Initialize((int) x1,(int) y1,(int) x2,(int) y2);
	    canvas.DrawDrawable(m.getObject(), canvas_brushRect.getObject());
	    // Invalidate makes the drawing on the panel visible.
	    Panel.Invalidate();

    	return canvas;
    }

	public static LabelWrapper createBorderedLabel(BA ba, PanelWrapper objParent, String objNome, double objPos_x, double objPos_y, double objLargura, double objAltura, double objCorFundo, double CorBorda, double objBorda, double rounded) throws Exception{
        LabelWrapper objBotao_lbl = new LabelWrapper();
        ColorDrawable objBotao_e_d = new ColorDrawable();

    	objBotao_lbl.Initialize(ba, objNome);
    	
		// Initialize2 takes fill color, corner radius, border width and border color, in that
		// order.
		objBotao_e_d.Initialize2((int)objCorFundo,(int) rounded,(int) objBorda,(int) CorBorda);
    	objBotao_lbl.setBackground(objBotao_e_d.getObject());

    	objParent.AddView(objBotao_lbl.getObject(), (int)objPos_x, (int)objPos_y, (int)objLargura, (int)objAltura);

    	return objBotao_lbl;
	}

	public static EditTextWrapper createEditText(BA ba, PanelWrapper objParent, String objNome, String COR_FONTE, String Placeholder, double Left, double Top, double Largura) throws Exception {
		EditTextWrapper edt = new EditTextWrapper();
		edt.Initialize(ba, objNome);
		// The height is always 7% of the screen height.
		objParent.AddView((View)edt.getObject(), (int)Left, (int)Top, (int)Largura, Common.PerYToCurrent(7, ba));
		if (Placeholder.equals("") == false)	
		{
			edt.setHint(Placeholder);
	        edt.setHintColor(Colors.Gray);
		}    	
		if (COR_FONTE.equals("") == false)	 
	    {
			// COR_FONTE must be a numeric color value. A non-numeric string throws
			// NumberFormatException.
			edt.setTextColor((int) (Double.parseDouble(COR_FONTE)));
	    }
		edt.setGravity(Gravity.BOTTOM);
		// The bottom padding is 2% of the screen height, which works with bottom gravity to lift
		// the text off the edge.
		edt.setPadding(new int[] {Common.DipToCurrent(2) ,Common.DipToCurrent(1),Common.DipToCurrent(1),Common.PerYToCurrent(2, ba)}); 	
		return edt;
	}

	public static Timer _criatimer_nao_usara_esta_funcao(BA ba, double debug_Interval) throws Exception {
        Timer TmpTimer;
		TmpTimer = new Timer();
		// The process-level BA is preferred when present, so the timer is not tied to an activity
		// context.
		BA timerBa = ba.processBA == null ? ba : ba.processBA;
		TmpTimer.Initialize(timerBa, "Timer1",(long) debug_Interval);
		TmpTimer.Initialize(ba.processBA != null ? ba.processBA : ba, "Timer1",(long) debug_Interval);
		TmpTimer.setEnabled(true);
		return TmpTimer;
    }
	
	// Pinta com a cor informada a região triangular definida pelos três pontos
	public static Object fillClippedRegion(BA ba, Object obj, double x1, double y1, double x2, double y2, double x3, double y3, double cor)throws Exception {
        CanvasWrapper cvs = new CanvasWrapper();
        cvs.Initialize((View) obj);
        
        CanvasWrapper.PathWrapper pth = new CanvasWrapper.PathWrapper();
        pth.Initialize((float)x1,(float) y1);
        pth.LineTo((float) x2, (float) y2);
        pth.LineTo((float) x3, (float) y3);
        // The clip is the triangle closed back to the first point, so DrawColor paints only inside
        // it.
        cvs.ClipPath(pth.getObject());

        cvs.DrawColor((int) cor );           
        // The clip is removed so later drawing on this view is not confined to the triangle.
        cvs.RemoveClip();
        return null;
    }
	
	public static String hashMd5(BA ba, String value) throws Exception{
		String retorno;
		// hashMessageDigest must be assigned before this is called. Otherwise RunMethod is invoked
		// on null and throws.
		retorno = BA.ObjectToString(hashMessageDigest.RunMethod("getMd5Hash", new Object[] {value}));
       
        Common.LogImpl("448103426", retorno, 0);
        
		return retorno;
	}
	
	// Converte cada dígito em uma letra (0 = A, 1 = B, ...)
	public static String toLetterCode(BA ba, String Valor) throws Exception{
		String Retorno="";
		
		if (Valor.equals("") == false){
			int qtdeDigitos = getLength(ba, Valor)-1;
			for (int i =0;qtdeDigitos>=i;i++){
				// 65 is "A". A character that parseLocalizedInt rejects yields 0, so it becomes
				// "A".
				Retorno = Retorno + BA.ObjectToString(Common.Chr(65+parseLocalizedInt(ba,BA.ObjectToString(Valor.charAt(i)))));      	
			}
		}
		return Retorno;
	}
	
	public static double parseLocalizedDouble(BA ba, String Valor) throws Exception{
		double Retorno;
		Retorno = 0;
		// Input is read as Brazilian notation. Example: "1.234,56" becomes "1234.56", which parses
		// to 1234.56. Non-numeric input returns 0.
		Valor = Valor.replace(".", "");
		Valor =Valor.replace(",", ".");
		if (Common.IsNumber(Valor))
			Retorno = (double)(Double.parseDouble(Valor));
		return Retorno;
	}
	
	public static int parseLocalizedInt(BA ba, String Valor) throws Exception{
		int Retorno;
		Retorno = 0;
		// Invalid input returns 0. Decimals are truncated, so "3,9" gives 3.
		if (isValidNumber(ba, Valor)){
			Valor = Valor.replace(".", "");
			Valor =Valor.replace(",", ".");
			Retorno=(int)(Double.parseDouble(Valor));
		}
		return Retorno;
	}
	
	public static String addYearsToDate(BA ba, String Date, int qtde) throws Exception{
	    String Retorno;

	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();

	    // DateTime's date format is global. It is switched to dd/MM/yyyy so DateParse reads the
	    // normalized string, and then restored.
	    DateTime.setDateFormat("dd/MM/yyyy");

	    String DataOriFormatada = formatDateWithPattern(ba, Date, "dd/MM/yyyy");
	    
	    Retorno = BA.NumberToString(DateTime.DateParse(DataOriFormatada));
	    // DateTime.Add takes years, months and days in that order, so qtde is added as years.
	    Retorno =BA.NumberToString(DateTime.Add((long) Double.parseDouble(Retorno),qtde, 0, 0));

	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);

	    // The user's format is restored before DateTime.Date, so the result is in the user's
	    // format.
	    Retorno =  DateTime.Date((long) Double.parseDouble(Retorno));
	    
	    Common.LogImpl("440632332", "Date: " + DataOriFormatada + "  Qtde Mês: " + BA.NumberToString(qtde) + "  Nova data: " + Retorno , Colors.Blue);

		return Retorno;
	}

	public static String addDaysToDate(BA ba, String Date, int qtde) throws Exception{
	    String Retorno;

	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();

	    DateTime.setDateFormat("dd/MM/yyyy");

	    String  DataOriFormatada = formatDateWithPattern(ba, Date,"dd/MM/yyyy");

	    // a data pode já vir em ticks
	    String Ticks;
	    // If the normalized value is numeric, it is used directly as ticks instead of being
	    // parsed.
	    if (Common.IsNumber(DataOriFormatada)) 
	       Ticks = DataOriFormatada;
	    else 
	       Ticks = BA.NumberToString(DateTime.DateParse(DataOriFormatada));        
	    
	    Retorno = BA.NumberToString(DateTime.Add((long) Double.parseDouble(Ticks),0, 0,qtde));
	    // Formatting happens before the user's format is restored, so this result is in
	    // dd/MM/yyyy.
	    Retorno =  DateTime.Date((long) Double.parseDouble(Retorno));

	    Common.LogImpl("440370186", "Date: " + DataOriFormatada + "  Qtde Dias: " + BA.NumberToString(qtde) + "  Nova data: " + Retorno, Colors.Blue);

	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);
		return Retorno;
		
	}
	
	// Soma (ou subtrai, quando Tempo2 contém "-") dois tempos no formato HH:mm:ss.mmm
	public static String adjustTime(BA ba, String Tempo1, String Tempo2) throws Exception{
	    String Retorno;
	    String NewTime;
	    int keepMili;
	    String Cmp;
		String Complemento = "";
		
		Retorno=Tempo1; 
		if (Tempo2.equals(""))
		{
			return Retorno;
		}
		
		Tempo1 = replaceSeparators(ba,Tempo1,".", ":");
	    Tempo2 = replaceSeparators(ba,Tempo2,".", ":");
		
	    // The "-" test is on Tempo2 only.
	    Cmp = BA.ObjectToString((indexOfPosition(ba,Tempo2,"-")>0) ?"True" : "False");
	    
	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();
	    
	    DateTime.setDateFormat("HH:mm:ss");

	    // Both time strings are split on ":" after dots become colons, so "HH:mm:ss.mmm" yields
	    // four parts. Tempo2Detail holds Tempo1's parts and accumulates the result, while
	    // Tempo1Detail holds Tempo2's parts.
	    String[] Tempo2Detail = split(ba,Tempo1,":");
	    String[] Tempo1Detail = split(ba,Tempo2,":");
	    

	    // Parts are processed from milliseconds up so each carry or borrow reaches the next larger
	    // unit before that unit is summed. A level only runs when both strings have that many
	    // parts.
	    if (Tempo1Detail.length>3 && Tempo2Detail.length>3) {
	        if (Cmp.equals("True"))
	        {
	            // When subtracting, borrow one second if the milliseconds would go negative.
	            // Example: 10.200 minus 0.500 gives 200 < 500, so seconds become 9 and
	            // milliseconds 1200 - 500 = 700.
	            if  (Double.parseDouble(Tempo2Detail[3])<Double.parseDouble(Tempo1Detail[3]) ){
	                Tempo2Detail[2] = BA.NumberToString(Double.parseDouble(Tempo2Detail[2])-1d);
	                Tempo2Detail[3] = BA.NumberToString(Double.parseDouble(Tempo2Detail[3])+1000d);
	            }              
	            Tempo2Detail[3] = BA.NumberToString(Double.parseDouble(Tempo2Detail[3])-Double.parseDouble(Tempo1Detail[3]));
	        }   
	        else
	             Tempo2Detail[3] = BA.NumberToString(Double.parseDouble(Tempo2Detail[3])+Double.parseDouble(Tempo1Detail[3]));
	        // The remainder stays in this unit and the quotient carries upward. Example: 500 + 700
	        // = 1200 gives keepMili 200 and 1200 / 1000 = 1.2, whose integer part 1 is added to
	        // the seconds.
	        keepMili =(int) (Double.parseDouble(Tempo2Detail[3]) % 1000d);
	        
	        // The quotient passes through toBrazilianFormat and parseLocalizedInt, which drops "."
	        // and reads "," as the decimal point before truncating to an integer carry.
	        Tempo2Detail[3] = toBrazilianFormat(ba,BA.NumberToString(Double.parseDouble(Tempo2Detail[3])/1000));
	        
	        Tempo2Detail[2] = BA.NumberToString(Double.parseDouble( Tempo2Detail[2]) + parseLocalizedInt(ba, Tempo2Detail[3]));
	        
	        Tempo2Detail[3] = BA.NumberToString(keepMili);
	        
	        // NumberFormat with a minimum of 2 integer digits pads the field, so 5 becomes "05".
	        NewTime = "." + Common.NumberFormat(Double.parseDouble(Tempo2Detail[3]),2,0);
	        Complemento = NewTime;
	    }
	    
	    if (Tempo1Detail.length>2 && Tempo2Detail.length>2) {
	        if (Cmp.equals("True"))
	        {
	            if  (Double.parseDouble(Tempo2Detail[2])<Double.parseDouble(Tempo1Detail[2]) ){
	                Tempo2Detail[1] = BA.NumberToString(Double.parseDouble(Tempo2Detail[1])-1d);
	                Tempo2Detail[2] = BA.NumberToString(Double.parseDouble(Tempo2Detail[2])+60d);
	            }              
	            Tempo2Detail[2] = BA.NumberToString(Double.parseDouble(Tempo2Detail[2])-Double.parseDouble(Tempo1Detail[2]));
	        }   
	        else
	            Tempo2Detail[2] = BA.NumberToString(Double.parseDouble(Tempo2Detail[2])+Double.parseDouble(Tempo1Detail[2]));
	        
	        // Same carry rule as milliseconds with base 60. Example: 50 + 25 = 75 seconds gives 15
	        // and carries 1 minute.
	        keepMili =(int) (Double.parseDouble(Tempo2Detail[2]) % 60d);
	        Tempo2Detail[2] = toBrazilianFormat(ba,BA.NumberToString(Double.parseDouble(Tempo2Detail[2])/60));
	        
	        Tempo2Detail[1] = BA.NumberToString(Double.parseDouble( Tempo2Detail[1]) + parseLocalizedInt(ba, Tempo2Detail[2]));
	        
	        Tempo2Detail[2] = BA.NumberToString(keepMili);
	        
	        NewTime = ":" + Common.NumberFormat(Double.parseDouble(Tempo2Detail[2]),2,0);
	        
	        Complemento = NewTime + Complemento;
	    }

	    if (Tempo1Detail.length>1 && Tempo2Detail.length>1) {
	        if (Cmp.equals("True"))
	        {
	            if  (Double.parseDouble(Tempo2Detail[1])<Double.parseDouble(Tempo1Detail[1]) ){
	                Tempo2Detail[0] = BA.NumberToString(Double.parseDouble(Tempo2Detail[0])-1d);
	                Tempo2Detail[1] = BA.NumberToString(Double.parseDouble(Tempo2Detail[1])+60d);
	            }              
	            Tempo2Detail[1] = BA.NumberToString(Double.parseDouble(Tempo2Detail[1])-Double.parseDouble(Tempo1Detail[1]));
	        }   
	        else
	            Tempo2Detail[1] = BA.NumberToString(Double.parseDouble(Tempo2Detail[1])+Double.parseDouble(Tempo1Detail[1]));
	        
	        keepMili =(int) (Double.parseDouble(Tempo2Detail[1]) % 60d);
	        Tempo2Detail[1] = toBrazilianFormat(ba,BA.NumberToString(Double.parseDouble(Tempo2Detail[1])/60));
	        
	        Tempo2Detail[0] = BA.NumberToString(Double.parseDouble( Tempo2Detail[0]) + parseLocalizedInt(ba, Tempo2Detail[1]));
	        
	        Tempo2Detail[1] = BA.NumberToString(keepMili);
	        
	        NewTime = ":" + Common.NumberFormat(Double.parseDouble(Tempo2Detail[1]),2,0);
	        
	        Complemento = NewTime + Complemento;
	    }
	    
	    // Hours are added here in both modes, and no modulo is applied.
	    Tempo2Detail[0] =  BA.NumberToString((Double.parseDouble(Tempo2Detail[0]) +  Double.parseDouble(Tempo1Detail[0]))); 
	    
	    Retorno = Common.NumberFormat(Double.parseDouble(Tempo2Detail[0]),2,0) + Complemento;
	    
	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);
		return Retorno;
	}
	
	public static String addMonthsToDate(BA ba, String Date, int qtde) throws Exception{
	    String Retorno;
	    long NewDate;
	    String DataOriFormatada;

	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();

	    DateTime.setDateFormat("dd/MM/yyyy");
	    
	    DataOriFormatada = formatDateWithPattern(ba,Date,"dd/MM/yyyy");
	    NewDate  = DateTime.DateParse(DataOriFormatada);
	    
	    // qtde goes in the months slot.
	    NewDate =  DateTime.Add(NewDate,0,qtde,0);
	    
	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);
	    
	    Retorno = DateTime.Date(NewDate);
		return Retorno;
		
	}

}
