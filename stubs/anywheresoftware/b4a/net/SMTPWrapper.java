// Stand-in for the B4A runtime's SMTP client: sends a MIME mail (text or HTML body, attachments) with AUTH LOGIN over SSL/STARTTLS on a background thread, then raises <EventName>_MessageSent(Success).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import javax.net.ssl.SSLSocketFactory;

public class SMTPWrapper {
    /** The From address; the user name when empty. */
    public String Sender = "";
    private String server, user, password, eventName;
    private int port;
    private boolean useSSL, htmlBody;
    private String subject = "", body = "";
    private final List to = new List();
    private final ArrayList<String[]> attachments = new ArrayList<String[]>();

    public void Initialize(String server, int port, String user, String password, String eventName) {
        this.server = server;
        this.port = port;
        this.user = user;
        this.password = password;
        this.eventName = eventName.toLowerCase(BA.cul);
        to.Initialize();
    }

    /** Port 465 uses SSL from the start; other ports switch to TLS with STARTTLS. */
    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public List getTo() {
        return to;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHtmlBody(boolean htmlBody) {
        this.htmlBody = htmlBody;
    }

    public void AddAttachment(String dir, String fileName) {
        attachments.add(new String[] {dir, fileName});
    }

    /**
     * The To list, subject, body and attachments stay as they were after sending, unlike B4A's
     * SMTP, which clears the message fields in Send so that the same object can send a new
     * message.
     */
    public void Send(final BA ba) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    send();
                    success = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                    BA.LogInfo("SMTP: " + e);
                }
                ba.raiseEventFromUI(SMTPWrapper.this, eventName + "_messagesent", success);
            }
        }).start();
    }

    private void send() throws Exception {
        SSLSocketFactory ssl = (SSLSocketFactory) SSLSocketFactory.getDefault();
        // SSL from the start happens only when UseSSL is set and the port is 465, and any other
        // port with UseSSL goes through STARTTLS. B4A's SMTP instead opens SSL whenever UseSSL is
        // true and uses STARTTLS only when its StartTLSMode property is set.
        Socket socket = useSSL && port == 465 ? ssl.createSocket(server, port) : new Socket(server, port);
        try {
            Session s = new Session(socket);
            s.reply(220);
            s.command("EHLO localhost", 250);
            if (useSSL && port != 465) {
                s.command("STARTTLS", 220);
                socket = ssl.createSocket(socket, server, port, true);
                s = new Session(socket);
                s.command("EHLO localhost", 250);
            }
            s.command("AUTH LOGIN", 334);
            s.command(Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)), 334);
            s.command(Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)), 235);
            String from = Sender.isEmpty() ? user : Sender;
            s.command("MAIL FROM:<" + from + ">", 250);
            for (Object address : to.getObject())
                s.command("RCPT TO:<" + address + ">", 250);
            s.command("DATA", 354);
            s.command(message(from) + "\r\n.", 250);
            s.command("QUIT", 221);
        } finally {
            socket.close();
        }
    }

    private String message(String from) throws IOException {
        String boundary = "----=_Part_" + System.nanoTime();
        StringBuilder m = new StringBuilder();
        m.append("From: <").append(from).append(">\r\n");
        m.append("To: ").append(String.join(", ", strings(to.getObject()))).append("\r\n");
        m.append("Subject: =?UTF-8?B?").append(Base64.getEncoder().encodeToString(subject.getBytes(StandardCharsets.UTF_8))).append("?=\r\n");
        m.append("MIME-Version: 1.0\r\nContent-Type: multipart/mixed; boundary=\"").append(boundary).append("\"\r\n\r\n");
        m.append("--").append(boundary).append("\r\nContent-Type: text/").append(htmlBody ? "html" : "plain")
                .append("; charset=UTF-8\r\nContent-Transfer-Encoding: base64\r\n\r\n")
                .append(base64(body.getBytes(StandardCharsets.UTF_8))).append("\r\n");
        for (String[] a : attachments) {
            byte[] data;
            try (InputStream in = File.OpenInput(a[0], a[1]).getObject()) {
                data = in.readAllBytes();
            }
            String name = new java.io.File(a[1]).getName();
            m.append("--").append(boundary).append("\r\nContent-Type: application/octet-stream; name=\"").append(name)
                    .append("\"\r\nContent-Disposition: attachment; filename=\"").append(name)
                    .append("\"\r\nContent-Transfer-Encoding: base64\r\n\r\n").append(base64(data)).append("\r\n");
        }
        return m.append("--").append(boundary).append("--").toString();
    }

    private static ArrayList<String> strings(java.util.List<Object> items) {
        ArrayList<String> list = new ArrayList<String>();
        for (Object o : items)
            list.add(String.valueOf(o));
        return list;
    }

    /** Base64 in lines of 76 characters, as MIME bodies need. */
    private static String base64(byte[] data) {
        return Base64.getMimeEncoder().encodeToString(data);
    }

    /** Commands and replies on one connection. */
    private static class Session {
        private final BufferedReader in;
        private final OutputStream out;

        Session(Socket socket) throws IOException {
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out = socket.getOutputStream();
        }

        void command(String line, int expected) throws IOException {
            out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            reply(expected);
        }

        /** Reads a (multi-line) reply and checks that its code is in the class of the expected one. */
        void reply(int expected) throws IOException {
            String line;
            do {
                line = in.readLine();
                if (line == null)
                    throw new IOException("SMTP connection closed");
            } while (line.length() > 3 && line.charAt(3) == '-');
            if (line.length() < 3 || line.charAt(0) != Character.forDigit(expected / 100, 10))
                throw new IOException("SMTP: " + line);
        }
    }
}
