package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had: one server for every *.example host the
 * app names (stubs/hosts maps them to 127.0.0.1), on port 80 and, with a keystore that keytool
 * makes at start, 443. It keeps users, SMS codes, sessions, orders, uploads and messages in
 * memory, with products, banners and a demo user from stubs/data/loan-data.json. It also stands
 * in for the SMS gateway: each message it "sends" goes to its log and to OUTBOX.
 *
 * Run by hand: java -cp target/classes:ANDROID_ALL_JAR stubserver.LoanServer
 */
public class LoanServer implements HttpHandler {

	/** The path of every call that came over plain http, oldest first. */
	public final List<String> plainCalls = Collections.synchronizedList(new ArrayList<String>());

	/** Every SMS sent, oldest first: {phone, text}. */
	public static final List<String[]> OUTBOX = new ArrayList<String[]>();

	private static LoanServer running;

	final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	final Map<String, String> sessions = new HashMap<String, String>();
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, Long> codeTimes = new HashMap<String, Long>();
	final List<JSONObject> products = new ArrayList<JSONObject>();
	final List<JSONObject> orders = new ArrayList<JSONObject>();
	final List<JSONObject> messages = new ArrayList<JSONObject>();
	final List<JSONObject> visits = new ArrayList<JSONObject>();
	final Map<String, byte[]> store = new HashMap<String, byte[]>();
	final List<String> institutions = new ArrayList<String>();
	JSONArray banners;
	private long nextId = 1000;
	private final Random random = new Random();

	/** Starts the server once per JVM and returns it. */
	public static synchronized LoanServer start() throws Exception {
		if (running == null) {
			LoanServer server = new LoanServer();
			server.load(new File(System.getProperty("stub.data", "stubs/data/loan-data.json")));
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			http.createContext("/", server);
			http.start();
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			https.createContext("/", server);
			https.start();
			running = server;
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		start();
		log("listening on 127.0.0.1:80 and :443");
	}

	static void log(String text) {
		System.out.println("[stub-server] " + text);
	}

	/** The keystore named by stub.keystore, made by keytool for every host in stubs/hosts when missing. */
	static SSLContext sslContext() throws Exception {
		File keystore = new File(System.getProperty("stub.keystore", "target/stub-server.jks"));
		if (!keystore.exists()) {
			keystore.getAbsoluteFile().getParentFile().mkdirs();
			StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
			for (String line : new String(readAll(new FileInputStream("stubs/hosts")), StandardCharsets.UTF_8).split("\n"))
				if (line.trim().length() > 0)
					san.append(",dns:").append(line.trim().split("\\s+")[1]);
			Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=www.loanapp.example", "-ext", san.toString(), "-storetype", "JKS",
					"-keystore", keystore.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
			if (p.waitFor() != 0)
				throw new IOException("keytool failed");
		}
		KeyStore ks = KeyStore.getInstance("JKS");
		ks.load(new FileInputStream(keystore), "changeit".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, "changeit".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	void load(File file) throws Exception {
		JSONObject data = new JSONObject(new String(readAll(new FileInputStream(file)), StandardCharsets.UTF_8));
		JSONArray list = data.getJSONArray("products");
		for (int i = 0; i < list.length(); i++)
			products.add(list.getJSONObject(i));
		banners = data.getJSONArray("banners");
		list = data.getJSONArray("users");
		for (int i = 0; i < list.length(); i++)
			users.put(list.getJSONObject(i).getString("mobile"), list.getJSONObject(i));
		list = data.getJSONArray("institutions");
		for (int i = 0; i < list.length(); i++)
			institutions.add(list.getString(i));
		list = data.getJSONArray("orders");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			createOrder(o.getString("mobile"), o.getString("realname"), o.getInt("productId"), o.getDouble("amount"), o.getInt("months"), "801002");
		}
		list = data.getJSONArray("messages");
		for (int i = 0; i < list.length(); i++) {
			JSONObject m = list.getJSONObject(i);
			addMessage(m.getString("mobile"), m.getString("title"), m.getString("content"), m.getString("sendRoleName"));
		}
	}

	// ---------------------------------------------------------------- state

	synchronized long newId() {
		return nextId++;
	}

	/** Makes a code for the phone and "sends" it. */
	synchronized String sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		codeTimes.put(phone, System.currentTimeMillis());
		sms(phone, "验证码:" + code);
		return code;
	}

	synchronized void sms(String phone, String text) {
		OUTBOX.add(new String[] { phone, text });
		log("SMS to " + phone + ": " + text);
	}

	/** The last code sent to the phone, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	/** The text of the last SMS sent to the phone, or null. */
	public synchronized String lastSms(String phone) {
		for (int i = OUTBOX.size() - 1; i >= 0; i--)
			if (OUTBOX.get(i)[0].equals(phone))
				return OUTBOX.get(i)[1];
		return null;
	}

	synchronized boolean codeMatches(String phone, String code) {
		return phone != null && code != null && code.equals(codes.get(phone));
	}

	public synchronized JSONObject user(String phone) {
		return users.get(phone);
	}

	public synchronized JSONObject createUser(String phone, String password) throws Exception {
		JSONObject u = new JSONObject().put("mobile", phone).put("password", password).put("callName", "null").put("headIconUrl", "null");
		users.put(phone, u);
		return u;
	}

	JSONObject product(long id) {
		for (JSONObject p : products)
			if (p.optLong("id") == id)
				return p;
		return null;
	}

	public synchronized List<JSONObject> ordersOf(String phone) {
		return owned(orders, phone);
	}

	public synchronized List<JSONObject> messagesOf(String phone) {
		return owned(messages, phone);
	}

	private static List<JSONObject> owned(List<JSONObject> all, String phone) {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (JSONObject o : all)
			if (o.optString("mobile").equals(phone))
				result.add(o);
		return result;
	}

	public synchronized List<JSONObject> visits() {
		return new ArrayList<JSONObject>(visits);
	}

	/** An order for the phone, and a message telling its owner. */
	public synchronized JSONObject createOrder(String phone, String realname, long productId, double amount, int months, String channel) throws Exception {
		JSONObject p = product(productId);
		if (p == null)
			p = products.get(0);
		long id = newId();
		JSONObject o = new JSONObject().put("id", id).put("mobile", phone).put("realname", realname == null ? "" : realname)
				.put("orderType", channel).put("orderNumber", "LN" + id).put("orderFrom", 1).put("receiveAmount", amount)
				.put("receiveDeadLine", months).put("submitDeadLine", 3).put("status", "提交申请")
				.put("createTime", System.currentTimeMillis()).put("productId", p.getLong("id")).put("imgDTOs", new JSONArray());
		orders.add(o);
		addMessage(phone, "申请已提交", "您申请的" + p.getString("name") + "已提交，订单号LN" + id, "系统");
		return o;
	}

	public synchronized void addMessage(String phone, String title, String content, String role) throws Exception {
		messages.add(new JSONObject().put("id", newId()).put("mobile", phone).put("title", title).put("content", content)
				.put("sendRoleName", role).put("sendTime", System.currentTimeMillis()).put("receiveId", 1).put("status", 0));
	}

	/** True when the phone has an order made in the last fifteen days. */
	synchronized boolean hasRecentOrder(String phone) {
		for (JSONObject o : ordersOf(phone))
			if (System.currentTimeMillis() - o.optLong("createTime") < 15L * 24 * 3600 * 1000)
				return true;
		return false;
	}

	// ---------------------------------------------------------------- HTTP

	static final class Reply {
		int status = 200;
		String type = "text/plain; charset=utf-8";
		byte[] body = new byte[0];
		final Map<String, String> headers = new HashMap<String, String>();

		Reply text(int status, String text) {
			this.status = status;
			body = text.getBytes(StandardCharsets.UTF_8);
			return this;
		}

		Reply json(Object json) {
			type = "application/json; charset=utf-8";
			body = json.toString().getBytes(StandardCharsets.UTF_8);
			return this;
		}

		Reply refuse(int status, String message) {
			try {
				headers.put("x-message", URLEncoder.encode(message, "UTF-8"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return text(status, "");
		}
	}

	static final class Call {
		String method, path, session;
		Map<String, String> query = new HashMap<String, String>();
		Map<String, String> form = new HashMap<String, String>();
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		Map<String, String> fileNames = new HashMap<String, String>();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			Call call = parse(ex);
			if (!(ex instanceof HttpsExchange))
				plainCalls.add(call.path);
			reply = route(call);
			log(call.method + " " + ex.getRequestURI() + " -> " + reply.status);
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Reply().text(500, "");
		}
		ex.getResponseHeaders().set("Content-Type", reply.type);
		for (Map.Entry<String, String> h : reply.headers.entrySet())
			ex.getResponseHeaders().add(h.getKey(), h.getValue());
		ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = ex.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	Call parse(HttpExchange ex) throws IOException {
		Call call = new Call();
		call.method = ex.getRequestMethod();
		call.path = ex.getRequestURI().getPath();
		parseForm(ex.getRequestURI().getRawQuery(), call.query, "UTF-8");
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) {
			Matcher m = Pattern.compile("JSESSIONID=([^;]*)").matcher(cookie);
			if (m.find())
				call.session = m.group(1);
		}
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data"))
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
		else
			parseForm(new String(body, StandardCharsets.ISO_8859_1), call.form, "UTF-8");
		return call;
	}

	static void parseForm(String raw, Map<String, String> into, String charset) throws IOException {
		if (raw == null || raw.length() == 0)
			return;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, charset), URLDecoder.decode(value, charset));
		}
	}

	static void parseMultipart(byte[] body, String boundary, Call call) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0)
				continue;
			String head = part.substring(0, split);
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n"))
				content = content.substring(0, content.length() - 2);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find())
				continue;
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (file.find()) {
				call.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
				call.fileNames.put(name.group(1), file.group(1));
			} else {
				call.form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

	/** The phone of the call's session, or null when it has none or an unknown one. */
	synchronized String sessionUser(Call call) {
		return call.session == null ? null : sessions.get(call.session);
	}

	Reply route(Call c) throws Exception {
		String p = c.path;
		Reply r = new Reply();
		if (p.startsWith("/store/"))
			return storeFile(p.substring(7), r);
		if (p.equals("/user/check/mobile"))
			return r.text(200, String.valueOf(user(c.query.get("mobile")) != null));
		if (p.startsWith("/api/verification/"))
			return r.text(200, String.valueOf(verification(p, c.query.get("mobile"))));
		if (p.equals("/api/security/login"))
			return login(c, r);
		if (p.equals("/api/security/user/regist") || p.equals("/api/security/resetpassword"))
			return register(c, r, p.endsWith("regist"));
		if (p.equals("/api/index/banner"))
			return r.json(banners);
		if (p.equals("/api/product/list"))
			return productList(c, r);
		if (p.startsWith("/api/product/detail/")) {
			JSONObject product = product(Long.parseLong(p.substring(20)));
			return product == null ? r.text(404, "") : r.json(product);
		}
		if (p.startsWith("/api/product/commend/"))
			return commend(Integer.parseInt(p.substring(21)), r);
		if (p.equals("/api/app/version"))
			return r.json(new JSONObject().put("currentVersion", System.getProperty("stub.app.version", "1.1.0")));
		if (p.equals("/api/loan/notloginapply"))
			return anonymousApply(c, r);
		if (p.equals("/api/quickloan/apply"))
			return quickApply(c, r);
		if (p.equals("/api/quickloan/visit/apply")) {
			if (!codeMatches(c.form.get("mobile"), c.form.get("mobileCode")))
				return r.refuse(400, "验证码错误");
			synchronized (this) {
				visits.add(new JSONObject().put("mobile", c.form.get("mobile")).put("channel", c.form.get("channel")));
			}
			return r.text(200, "");
		}
		String phone = sessionUser(c);
		if (phone == null)
			return r.text(403, "");
		return sessionRoute(c, r, p, phone);
	}

	Reply sessionRoute(Call c, Reply r, String p, String phone) throws Exception {
		JSONObject user = user(phone);
		if (p.equals("/api/security/logout")) {
			synchronized (this) {
				sessions.remove(c.session);
			}
			return r.text(200, "");
		}
		if (p.equals("/api/user/alter/password")) {
			if (!user.getString("password").equals(c.form.get("oldPassword")))
				return r.refuse(400, "原密码错误");
			String password = c.form.get("password");
			if (password == null || password.length() < 6 || !password.equals(c.form.get("confirmPassword")))
				return r.refuse(400, "新密码不正确");
			user.put("password", password);
			return r.text(200, "");
		}
		if (p.equals("/api/user/alter/callname")) {
			user.put("callName", c.form.get("callname"));
			return r.text(200, "");
		}
		if (p.equals("/api/user/alter/headurl")) {
			user.put("headIconUrl", c.form.get("headurl"));
			return r.text(200, "ok");
		}
		if (p.equals("/api/loan/apply"))
			return r.text(200, apply(phone, null, c.form));
		if (p.equals("/api/quickloan/login/apply")) {
			createOrder(phone, "", 0, parseDouble(c.form.get("submitAmount")), parseInt(c.form.get("loanDeadlines")), c.form.get("channel"));
			return r.text(200, "");
		}
		if (p.equals("/api/order/list"))
			return orderList(c, r, phone);
		if (p.startsWith("/api/order/status/"))
			return orderStatus(Long.parseLong(p.substring(18)), r, phone);
		if (p.equals("/fs/image/appupload"))
			return upload(c, r);
		if (p.equals("/api/order/save/orderImg"))
			return saveOrderImage(c, r, phone);
		if (p.equals("/api/order/update/orderImg")) {
			JSONObject img = orderImage(phone, parseInt(c.form.get("orderImgId")));
			if (img == null)
				return r.refuse(400, "没有该资质");
			img.put("imgName", c.form.get("imgName"));
			return r.text(200, "");
		}
		if (p.startsWith("/api/order/delete/orderimg/"))
			return r.text(200, String.valueOf(deleteOrderImage(phone, Long.parseLong(p.substring(27)))));
		if (p.equals("/api/message/list"))
			return messageList(c, r, phone);
		if (p.startsWith("/api/message/")) {
			JSONObject m = message(phone, Long.parseLong(p.substring(p.lastIndexOf('/') + 1)));
			if (m == null)
				return r.text(404, "");
			if (p.startsWith("/api/message/update/"))
				m.put("status", 1);
			else if (p.startsWith("/api/message/delete/"))
				synchronized (this) {
					messages.remove(m);
				}
			return p.startsWith("/api/message/detail/") ? r.json(m) : r.text(200, "");
		}
		return r.text(404, "");
	}

	static int parseInt(String s) {
		return (int) parseDouble(s);
	}

	/** The number a field starts with, as in "12" or "3个月"; -1 when it starts with none. */
	static double parseDouble(String s) {
		Matcher m = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(s == null ? "" : s);
		return m.find() ? Double.parseDouble(m.group(1)) : -1;
	}

	/** Code status: 0 sent, 2 too frequent, 3 no phone, 4 already registered (register only), 5 institution. */
	synchronized int verification(String path, String phone) {
		if (phone == null || phone.length() == 0)
			return 3;
		if (institutions.contains(phone))
			return 5;
		if (path.endsWith("/regist/mobile/code") && users.containsKey(phone))
			return 4;
		Long last = codeTimes.get(phone);
		if (last != null && System.currentTimeMillis() - last < 60000)
			return 2;
		sendCode(phone);
		return 0;
	}

	Reply login(Call c, Reply r) throws Exception {
		JSONObject u = user(c.form.get("username"));
		if (u == null || !u.getString("password").equals(c.form.get("password")))
			return r.refuse(400, "用户名或密码错误");
		String session = UUID.randomUUID().toString().replace("-", "");
		synchronized (this) {
			sessions.put(session, u.getString("mobile"));
		}
		r.headers.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
		return r.json(new JSONObject().put("mobile", u.getString("mobile")).put("callName", u.getString("callName"))
				.put("headIconUrl", u.getString("headIconUrl")));
	}

	Reply register(Call c, Reply r, boolean isNew) throws Exception {
		String phone = c.form.get("mobile"), password = c.form.get("password");
		if (!codeMatches(phone, c.form.get("mobileCode")))
			return r.refuse(400, "验证码错误");
		if (password == null || password.length() < 6 || !password.equals(c.form.get("confirmPassword")))
			return r.refuse(400, "密码不正确");
		if (isNew == (user(phone) != null))
			return r.refuse(400, isNew ? "该号码已经注册" : "该号码没有注册");
		if (isNew)
			createUser(phone, password);
		else
			user(phone).put("password", password);
		return r.text(200, "");
	}

	Reply productList(Call c, Reply r) {
		int loan = parseInt(c.query.get("loan")), month = parseInt(c.query.get("month"));
		int pageNo = Math.max(1, parseInt(c.query.get("pageNo"))), pageSize = Math.max(1, parseInt(c.query.get("pageSize")));
		List<JSONObject> matches = new ArrayList<JSONObject>();
		for (JSONObject p : products)
			if ((loan < 0 || (p.optInt("limitScopeMin") <= loan && loan <= p.optInt("limitScopeMax")))
					&& (month < 0 || (p.optInt("loanDeadlineMin") <= month && month <= p.optInt("loanDeadlineMax"))))
				matches.add(p);
		JSONArray page = new JSONArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(matches.size(), pageNo * pageSize); i++)
			page.put(matches.get(i));
		try {
			return r.json(new JSONObject().put("result", page).put("totalCount", matches.size()).put("pageNo", pageNo));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Up to three products that lend the amount (in units of 10 000), the likeliest first. */
	Reply commend(int amount, Reply r) throws Exception {
		List<JSONObject> fit = new ArrayList<JSONObject>();
		for (JSONObject p : products)
			if (p.optInt("limitScopeMin") <= Math.max(amount, 1) && Math.max(amount, 1) <= p.optInt("limitScopeMax"))
				fit.add(p);
		fit.sort((a, b) -> b.optInt("successRate") - a.optInt("successRate"));
		JSONArray result = new JSONArray();
		for (int i = 0; i < Math.min(3, fit.size()); i++)
			result.put(fit.get(i));
		return r.json(new JSONObject().put("result", result));
	}

	/** The plain-text apply codes: 1 done, 2 wrong code, 4 an order within fifteen days, 5 institution. */
	synchronized String apply(String phone, String code, Map<String, String> form) throws Exception {
		if (code != null && !codeMatches(phone, code))
			return "2";
		if (institutions.contains(phone))
			return "5";
		if (hasRecentOrder(phone))
			return "4";
		if (users.get(phone) == null)
			welcome(phone);
		createOrder(phone, form.get("realname"), parseInt(form.get("productId")), parseDouble(form.get("loan")), parseInt(form.get("month")), form.get("channel"));
		return "1";
	}

	/** A phone new to the server gets an account, its password sent by SMS. */
	synchronized void welcome(String phone) throws Exception {
		String password = String.format("%06d", random.nextInt(1000000));
		createUser(phone, password);
		sms(phone, "您的登录密码:" + password);
	}

	Reply anonymousApply(Call c, Reply r) throws Exception {
		return r.text(200, apply(c.form.get("mobile"), c.form.get("code") == null ? "" : c.form.get("code"), c.form));
	}

	Reply quickApply(Call c, Reply r) throws Exception {
		String phone = c.form.get("mobile");
		if (!codeMatches(phone, c.form.get("mobileCode")))
			return r.refuse(400, "验证码错误");
		boolean registered;
		synchronized (this) {
			registered = users.containsKey(phone);
			if (!registered)
				welcome(phone);
		}
		createOrder(phone, c.form.get("realname"), 0, parseDouble(c.form.get("submitAmount")), parseInt(c.form.get("loanDeadlines")), c.form.get("channel"));
		return r.json(new JSONObject().put("successed", true).put("registed", registered));
	}

	Reply orderList(Call c, Reply r, String phone) throws Exception {
		List<JSONObject> mine = ordersOf(phone);
		int pageNo = Math.max(1, parseInt(c.query.get("pageNo"))), pageSize = Math.max(1, parseInt(c.query.get("pageSize")));
		int pages = Math.max(1, (mine.size() + pageSize - 1) / pageSize);
		JSONArray result = new JSONArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
			JSONObject o = new JSONObject(mine.get(i).toString());
			JSONObject product = new JSONObject(product(o.getLong("productId")).toString());
			product.remove("id");
			result.put(o.put("product", product));
		}
		return r.json(new JSONObject().put("result", result).put("totalCount", mine.size()).put("pageNo", pageNo)
				.put("first", pageSize).put("totalPages", pages).put("nextPage", Math.min(pageNo + 1, pages))
				.put("prePage", Math.max(1, pageNo - 1)).put("isHasNext", pageNo < pages).put("isHasPre", pageNo > 1));
	}

	Reply orderStatus(long id, Reply r, String phone) throws Exception {
		for (JSONObject o : ordersOf(phone))
			if (o.getLong("id") == id) {
				String submitted = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.getLong("createTime")));
				return r.json(new JSONObject().put("提交申请", submitted).put("顾问审核", o.optString("顾问审核"))
						.put("机构审核", o.optString("机构审核")).put("VP审核", o.optString("VP审核")).put("成功", o.optString("成功")));
			}
		return r.text(404, "");
	}

	Reply upload(Call c, Reply r) throws Exception {
		String kind = c.form.get("requestPath");
		byte[] file = kind == null ? null : c.files.get(kind);
		if (file == null || file.length == 0)
			return r.json(new JSONObject().put("imageName", "").put("imagePath", "").put("success", false).put("message", "没有文件"));
		String name = c.fileNames.get(kind);
		String path = kind + "/" + UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
		synchronized (this) {
			store.put(path, file);
		}
		return r.json(new JSONObject().put("imageName", name).put("imagePath", path).put("success", true).put("message", ""));
	}

	Reply saveOrderImage(Call c, Reply r, String phone) throws Exception {
		long orderId = (long) parseDouble(c.form.get("orderId"));
		for (JSONObject o : ordersOf(phone))
			if (o.getLong("id") == orderId) {
				long id = newId();
				o.getJSONArray("imgDTOs").put(new JSONObject().put("id", id).put("imgName", c.form.get("imgName")).put("imgUrl", c.form.get("imgUrl")));
				return r.text(200, String.valueOf(id));
			}
		return r.text(200, "0");
	}

	synchronized JSONObject orderImage(String phone, long id) throws Exception {
		for (JSONObject o : ordersOf(phone)) {
			JSONArray imgs = o.getJSONArray("imgDTOs");
			for (int i = 0; i < imgs.length(); i++)
				if (imgs.getJSONObject(i).getLong("id") == id)
					return imgs.getJSONObject(i);
		}
		return null;
	}

	public synchronized boolean deleteOrderImage(String phone, long id) throws Exception {
		for (JSONObject o : ordersOf(phone)) {
			JSONArray imgs = o.getJSONArray("imgDTOs");
			for (int i = 0; i < imgs.length(); i++)
				if (imgs.getJSONObject(i).getLong("id") == id) {
					imgs.remove(i);
					return true;
				}
		}
		return false;
	}

	synchronized JSONObject message(String phone, long id) {
		for (JSONObject m : messagesOf(phone))
			if (m.optLong("id") == id)
				return m;
		return null;
	}

	Reply messageList(Call c, Reply r, String phone) throws Exception {
		int pageNo = Math.max(1, parseInt(c.query.get("pageNo"))), pageSize = Math.max(1, parseInt(c.query.get("pageSize")));
		List<JSONObject> mine = messagesOf(phone);
		JSONArray result = new JSONArray();
		for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++)
			result.put(mine.get(i));
		return r.json(new JSONObject().put("result", result).put("totalCount", mine.size()));
	}

	/** Uploaded files, the app's package, and for a picture the data names a plain placeholder. */
	Reply storeFile(String path, Reply r) throws Exception {
		byte[] file;
		synchronized (this) {
			file = store.get(path);
		}
		r.type = "application/octet-stream";
		if (file != null) {
			r.body = file;
		} else if (path.equals("app/app.apk")) {
			r.body = new byte[64 * 1024];
			new Random(1).nextBytes(r.body);
		} else if (path.endsWith(".png") && (path.startsWith("banner/") || path.startsWith("product/"))) {
			r.type = "image/png";
			r.body = placeholderPng(path.hashCode());
		} else {
			r.status = 404;
		}
		return r;
	}

	static byte[] placeholderPng(int seed) throws IOException {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
		int colour = 0x404040 | (seed & 0x7f7f7f);
		for (int y = 0; y < 64; y++)
			for (int x = 0; x < 64; x++)
				image.setRGB(x, y, colour);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
