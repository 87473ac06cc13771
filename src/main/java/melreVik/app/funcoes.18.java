package melreVik.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Static helpers that pull a value out of either raw XML or the printed text of a parsed map,
 * where keys show as "key={...}", "key=[...]" or "key=value" beside "(MyMap)" and "(String)"
 * markers. Each method chooses between slicing text and parsing by which markers it finds.
 */
public class funcoes {
	
	// #Region Modulo XML
	public static String _xml_pegaclassedoxml(BA ba,String _xml,String _classerequisitada)
			throws Exception {
			Common.LogImpl("441484289", ">>>>> ■■■ Entrou no ( XML_PegaClasseDoXML )     Classe Solicitada: " + (_classerequisitada) + "", 0xff3e9e34);
			anywheresoftware.b4a.objects.collections.Map _xmlmap = new anywheresoftware.b4a.objects.collections.Map();
			xml2map _xmap = new xml2map();
			String _retorno = "";

			_xmlmap.Initialize();
			_xmap._initialize(ba.processBA == null ? ba : ba.processBA);
			_xmlmap = new anywheresoftware.b4a.objects.collections.Map();
			// Map-text slicing runs only when the key is followed by "{" or "[" and the text also
			// carries "(MyMap)". Otherwise the input is treated as loose "key=value" text or XML.
			// The checks treat a position of 0 or less as not found.
			if ((indexOfPosition(ba,_xml,_classerequisitada+"={") <= 0 && indexOfPosition(ba,_xml,_classerequisitada+"=[") <= 0)
					|| indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
				// Matching here ignores case. The cut keeps what follows the key and stops at the
				// first ",", then "]", then "}". That order leaves only the first plain value when
				// the key sits inside a list or map.
				if (indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=") > 0) {
					_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=")+_classerequisitada.length()+2,0);
					_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
					_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"]")-1);
					_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
					return _xml;
				}
				// This handles a key found without a leading ", ", such as one at the start of the
				// text. It is resolved through _xml_xmltomap instead of by slicing.
				if (indexOfPosition(ba,_xml.toLowerCase(),(_classerequisitada.toLowerCase())+"=") > 0) {
					_xmlmap = new anywheresoftware.b4a.objects.collections.Map();
					_retorno = BA.ObjectToString(_map_get(ba,_xml_xmltomap(ba,_xml),_classerequisitada));
					if (_retorno.equals("") == false) {
						return _retorno;
					} else {
						return "";
					}
				}
				_xmlmap = new anywheresoftware.b4a.objects.collections.Map();
				_xmlmap = _xml_xmltomap(ba,_xml);
				// If the key itself is absent, the element named key + "Result" is tried.
				if (_map_containskey(ba,_xmlmap,_classerequisitada)) {
					_retorno = BA.ObjectToString(_map_get(ba,_xmlmap,_classerequisitada));
				}
				else if (_map_containskey(ba,_xmlmap,_classerequisitada+"Result")) {
					_retorno = BA.ObjectToString(_map_get(ba,_xmlmap,_classerequisitada+"Result"));
				}
				else {
					// Neither name was found, so _retorno stays empty and the trimming below runs
					// on an empty string.
					Common.LogImpl("441484398", "Verifica se da erros aqui pois alterarei", 0xffff0000);
				}
				// A value carrying the space-preserved attribute is replaced by the text of the
				// whole map.
				if (_hasspacepreservedattribute(ba,_retorno)) {
					_retorno = BA.ObjectToString(_xmlmap);
				}
				if (indexOfPosition(ba,_retorno,"(String)") > 0) {
					// The 8 is the length of "(String)", so the cut keeps only the text after the
					// marker.
					_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"(String)")+8,0);
				}
				if (indexOfPosition(ba,_retorno,"(MyMap) {") > 0) {
					// The marker list is passed as one comma-separated string.
					_retorno = _removeitemsfromstring(ba,_retorno,"(MyMap),{,}");
				}
				else if (indexOfPosition(ba,_retorno,"{"+(_classerequisitada)+"=") > 0 || indexOfPosition(ba,_retorno,"(MyMap)") > 0) {
					Common.LogImpl("441484415", "Verificar se esta realmente correto este retorno", 0);
					_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"="),0);
				}
				// One brace is stripped at each end. A value wrapped twice keeps its inner braces.
				if (getSubstring(ba,_retorno,0,1).equals("{")) {
					_retorno = getSubstring(ba,_retorno,1,_retorno.length());
				}
				if (getSubstring(ba,_retorno,_retorno.length()-1,1).equals("}")) {
					_retorno = getSubstring(ba,_retorno,0,_retorno.length()-1);
				}
				return _retorno;
			} else {
				// This keeps the text from the first "=". It then strips one level of braces
				// before one level of brackets, so "{[..]}" loses both and "[{..}]" loses only the
				// brackets.
				_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
				if (getSubstring(ba,_xml,0,1).equals("{")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
				if (getSubstring(ba,_xml,0,1).equals("[")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
				return _xml;
			}
		}
		public static String _xml_pegarvalordoxml(BA ba, String _xml, String _parametroprocurar)throws Exception {
		anywheresoftware.b4a.objects.collections.Map _xmap = new anywheresoftware.b4a.objects.collections.Map();
		xml2map _objxml2map = new xml2map();
		anywheresoftware.b4a.objects.collections.Map _retorno = new anywheresoftware.b4a.objects.collections.Map();
		String _retorno_string = "";
		String[] _parametroprocurar_divide = null;
		int _x = 0;

		_xmap.Initialize();
		_objxml2map._initialize(ba.processBA == null ? ba : ba.processBA);
		// The three nested tests amount to one condition. Any of the markers sends the input to
		// the map-text slicing at the end of the method.
		if (indexOfPosition(ba,_xml,_parametroprocurar+"={") <= 0) {
			if (indexOfPosition(ba,_xml,_parametroprocurar+"=[") <= 0) {
				if (indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
					// Unlike _xml_pegaclassedoxml, this match is case-sensitive, and the cut stops
					// at "}" before ",".
					if (indexOfPosition(ba,_xml,", "+(_parametroprocurar)+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,", "+(_parametroprocurar)+"=")+_parametroprocurar.length()+2,0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						return _xml;
					}
					if (indexOfPosition(ba,_xml,_parametroprocurar+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,_parametroprocurar+"=")+_parametroprocurar.length(),0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
						return _xml;
					}
					try {
						// If parsing fails, the exception is recorded and the input is returned
						// unchanged.
						_retorno = _objxml2map.parseToMap(_xml.trim());
					} catch (Exception e) {
						(ba.processBA != null ? ba.processBA : ba).setLastException(e);
						return _xml;
					}
					// These are the levels walked in order: Envelope, Body, key + "Response", key
					// + "Result".
					_parametroprocurar_divide = new String[] {"Envelope",
							"Body",
							_parametroprocurar + "Response",
							_parametroprocurar + "Result"}
					;
					_retorno_string = "";
					// This is at most four steps. The requested key is checked first at every
					// level, so it is found at whatever depth the walk has reached. Each level
					// that is present replaces the map with its child.
					for (_x = 0; _x <= 3; _x++) {
						if (_retorno.ContainsKey(_parametroprocurar)) {
							_retorno_string = BA.ObjectToString(_retorno.Get(_parametroprocurar));
							break;
						} else if (_retorno.ContainsKey(_parametroprocurar_divide[_x])) {
							try {
								// If the child is not a map, the cast fails, the exception is
								// recorded and the walk stays on the current map.
								_retorno = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _retorno.Get(_parametroprocurar_divide[_x]));
							} catch (Exception e) {
								(ba.processBA == null ? ba : ba.processBA).setLastException(e);
							}
						} else
							_retorno_string = BA.ObjectToString(_retorno.Get(_parametroprocurar_divide[_x]));
					}
					// If no value was taken, the text of the map the walk stopped on is returned.
					if (_retorno_string.equals("")) {
						_retorno_string = BA.ObjectToString(_retorno);
					}
					if (indexOfPosition(ba,_retorno_string,"(String)") > 0) {
						_retorno_string = getSubstring(ba,_retorno_string,indexOfPosition(ba,_retorno_string,"(String)")+8,0);
					}
					if (indexOfPosition(ba,_retorno_string,"{"+(_parametroprocurar)+"=") > 0 || indexOfPosition(ba,_retorno_string,"(MyMap)") > 0) {
						_retorno_string = getSubstring(ba,_retorno_string,indexOfPosition(ba,_retorno_string,"="),0);
					}
					if (getSubstring(ba,_retorno_string,0,1).equals("{")) {
						_retorno_string = getSubstring(ba,_retorno_string,1,_retorno_string.length());
					}
					if (getSubstring(ba,_retorno_string,_retorno_string.length()-1,1).equals("}")) {
						_retorno_string = getSubstring(ba,_retorno_string,0,_retorno_string.length()-1);
					}
					return _retorno_string;
				}
			}
		}
		
		_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
		if (getSubstring(ba,_xml,0,1).equals("{")) {
			_xml = getSubstring(ba,_xml,1,_xml.length());
		}
		if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
			_xml = getSubstring(ba,_xml,0,_xml.length()-1);
		}
		if (getSubstring(ba,_xml,0,1).equals("[")) {
			_xml = getSubstring(ba,_xml,1,_xml.length());
		}
		if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
			_xml = getSubstring(ba,_xml,0,_xml.length()-1);
		}
		return _xml;
	}
		/**
		 * This method only slices text and never parses. The XML tag form is matched ignoring
		 * case.
		 */
		public static String _xml_pegasubclassedoxml(BA ba, String _xml, String _classerequisitada)throws Exception {
		anywheresoftware.b4a.objects.collections.Map _retorno = new anywheresoftware.b4a.objects.collections.Map();
		if (indexOfPosition(ba,_xml,_classerequisitada+"={") <= 0) {
			if (indexOfPosition(ba,_xml,_classerequisitada+"=[") <= 0) {
				if (indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
					if (indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=")+_classerequisitada.length()+2,0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"]")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
					}
					else if (indexOfPosition(ba,_xml.toLowerCase(),"<"+(_classerequisitada.toLowerCase())+">") > 0 && indexOfPosition(ba,_xml.toLowerCase(),"</"+(_classerequisitada.toLowerCase())+">") > 0) {
						// The text is cut before the closing tag first. The opening tag is then
						// searched in the shortened string.
						_xml = _xml.substring(0,indexOfPosition(ba,_xml.toLowerCase(),"</"+(_classerequisitada.toLowerCase())+">")-1);
						_xml = _xml.substring(indexOfPosition(ba,_xml.toLowerCase(),"<"+(_classerequisitada.toLowerCase())+">")+_classerequisitada.length()+1);
					}
					else if (indexOfPosition(ba,_xml.toLowerCase(),(_classerequisitada.toLowerCase())+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml.toLowerCase(),(_classerequisitada.toLowerCase())+"=")+_classerequisitada.length(),0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"]")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
						// An extra cut at "</" drops a trailing closing tag from a value found in
						// XML text.
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"</")-1);
					}
					else {Common.LogImpl("441549871", "!!!!!!!!!!!!!! Não pode passar aqui, se estiver dando erros corrigir", 0xffff0000);
					}
				} else {
					_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
					if (getSubstring(ba,_xml,0,1).equals("{")) {
						_xml = getSubstring(ba,_xml,1,_xml.length());
					}
					if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
						_xml = getSubstring(ba,_xml,0,_xml.length()-1);
					}
					if (getSubstring(ba,_xml,0,1).equals("[")) {
						_xml = getSubstring(ba,_xml,1,_xml.length());
					}
					if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
						_xml = getSubstring(ba,_xml,0,_xml.length()-1);
					}
				}
			} else {
				_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
				if (getSubstring(ba,_xml,0,1).equals("{")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
				if (getSubstring(ba,_xml,0,1).equals("[")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
			}
		} else {
			_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
			if (getSubstring(ba,_xml,0,1).equals("{")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
			if (getSubstring(ba,_xml,0,1).equals("[")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
		}
		return _xml;
	}
		/**
		 * Removes elements by name, either from XML or from map text, depending on the reported
		 * return type.
		 */
		public static String _xml_removerclassedoxml(BA ba, String _xml,List _classerequisitada)throws Exception {
		int _cont = 0;
		anywheresoftware.b4a.objects.collections.Map _xmlmap = new anywheresoftware.b4a.objects.collections.Map();
		xml2map _xmap = null;
		String _retorno = "";
		String[] _parametroprocurar_divide = null;
		int _x = 0;
		int _posicaofim2 = 0;
		int _posicaofim = 0;
		int _posicao2 = 0;
		int _posicao = 0;

		// The result of this call is not used.
		_objecttostring(ba,_xml);
		if (_xml_pegartiporetornoinformado(ba,_xml).equals("Xml") == true) {
			for (_cont = 0; _cont <= _classerequisitada.getSize()-1; _cont++) {
				String _classe = BA.ObjectToString(_classerequisitada.Get(_cont));
				_posicao = indexOfPosition(ba,_xml,"<"+_classe+">");
				// Each pass removes the first opening tag through its closing tag. The 3 covers
				// "</" and ">". The loop repeats until no opening tag remains, so every occurrence
				// goes.
				while (_posicao > 0) {
					_posicao2 = indexOfPosition(ba,_xml,"</"+_classe+">");
					_xml = _xml.substring(0,_posicao-1)+_xml.substring(_posicao2+3+_classe.length());
					_posicao = indexOfPosition(ba,_xml,"<"+_classe+">");
				}
			}
		} else {
			if (indexOfPosition(ba,_xml,BA.ObjectToString(_classerequisitada)+"={") <= 0) {
				if (indexOfPosition(ba,_xml,BA.ObjectToString(_classerequisitada)+"=[") <= 0) {
					if (indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
						if (indexOfPosition(ba,_xml,BA.ObjectToString(_classerequisitada)+"=") > 0) {
							// Every "key=value" pair is removed, one per pass, until the key no
							// longer occurs.
							while (true) {
								_posicao = _xml.indexOf(BA.ObjectToString(_classerequisitada)+"=",0);
								if (_posicao >= 0) {
									String _antes = getSubstring(ba,_xml,0,_posicao-2);
									String _depois = getSubstring(ba,_xml,_posicao,0);
									_posicaofim = _depois.indexOf(", ",0);
									_posicaofim2 = _posicaofim-1;
									// a closing brace right before the separator is kept
									if (getSubstring(ba,_depois,_posicaofim2,1).equals("}")) {
										_posicaofim = _posicaofim2;
									}
									// If no ", " follows, the cut ends at the first "}" of the
									// text.
									if (_posicaofim < 0) {
										_posicaofim = _xml.indexOf("}",0);
									}
									_xml = _antes+getSubstring(ba,_depois,_posicaofim,0);
								} else
									break;
							}
							return _xml;
						}
						try {
							_xmlmap.Initialize();
							_xmap = new xml2map();
							_xmap._initialize(ba.processBA == null ? ba : ba.processBA);
							_xmlmap = _xmap.parseToMap(_xml.trim());
						} catch (Exception e) {
							(ba.processBA != null ? ba.processBA : ba).setLastException(e);
							return _xml;
						}
						_parametroprocurar_divide = new String[] {"Envelope",
								"Body",
								BA.ObjectToString(_classerequisitada)+"Response",
								BA.ObjectToString(_classerequisitada)+"Result"}
						;
						_retorno = "";
						for (_x = 0; _x <= 3; _x++) {
							// The requested key is looked up at each level before descending, as
							// in _xml_pegarvalordoxml.
							if (_xmlmap.ContainsKey(_classerequisitada.getObject())) {
								_retorno = BA.ObjectToString(_xmlmap.Get(_classerequisitada.getObject()));
								break;
							} else if (_xmlmap.ContainsKey(_parametroprocurar_divide[_x])) {
								try {
									_xmlmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _xmlmap.Get(_parametroprocurar_divide[_x]));
								} catch (Exception e) {
									(ba.processBA == null ? ba : ba.processBA).setLastException(e);
									Common.LogImpl("441681001", BA.ObjectToString(Common.LastException(ba)), 0);
								}
							} else
								_retorno = BA.ObjectToString(_xmlmap.Get(_parametroprocurar_divide[_x]));
						}
						if (_hasspacepreservedattribute(ba,_retorno)) {
							_retorno = BA.ObjectToString(_xmlmap);
						}
						if (indexOfPosition(ba,_retorno,"(String)") > 0) {
							_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"(String)")+8,0);
						}
						if (indexOfPosition(ba,_retorno,"{"+(BA.ObjectToString(_classerequisitada))+"=") > 0 || indexOfPosition(ba,_retorno,"(MyMap)") > 0) {
							_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"="),0);
						}
						if (getSubstring(ba,_retorno,0,1).equals("{")) {
							_retorno = getSubstring(ba,_retorno,1,_retorno.length());
						}
						if (getSubstring(ba,_retorno,_retorno.length()-1,1).equals("}")) {
							_retorno = getSubstring(ba,_retorno,0,_retorno.length()-1);
						}
						return _retorno;
					}
				}
			}
			
			_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
			if (getSubstring(ba,_xml,0,1).equals("{")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
			if (getSubstring(ba,_xml,0,1).equals("[")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
			return _xml;
		}
		return _xml;
	}
		/**
		 * Converts XML to JSON using org.json's XML.toJSONObject. The result is then re-read and
		 * printed with a 4-space indent, so the output is pretty-printed, not compact.
		 */
		public static String _xml_xmltojson(BA ba, String _xml)throws Exception {
		anywheresoftware.b4a.objects.collections.JSONParser jp1 = new anywheresoftware.b4a.objects.collections.JSONParser();
		String _json = "";
		anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator jg1 = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
		anywheresoftware.b4a.objects.collections.Map _map = new anywheresoftware.b4a.objects.collections.Map();
		anywheresoftware.b4j.object.JavaObject jo = new anywheresoftware.b4j.object.JavaObject();

		jo.InitializeNewInstance("org.json.XML",(Object[]) Common.Null);
		_json = BA.ObjectToString(jo.RunMethod("toJSONObject",new Object[]{_xml}));
		jp1.Initialize(_json);
		jg1.Initialize(jp1.NextObject());
		return jg1.ToPrettyString(4);
	}
}
