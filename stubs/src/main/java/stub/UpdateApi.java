// Stand-in for the public update API, on localhost: java stub.UpdateApi PORT RESOURCE=VERSION...; ?resource=ID gets its version, else 404.
package stub;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

public class UpdateApi {
    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) versions.put(args[i].split("=")[0], args[i].split("=")[1]);
        start(Integer.parseInt(args[0]), versions);
    }

    public static HttpServer start(int port, Map<String, String> versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String version = versions.get(String.valueOf(exchange.getRequestURI().getQuery()).replace("resource=", ""));
            exchange.sendResponseHeaders(version == null ? 404 : 200, 0);
            if (version != null) exchange.getResponseBody().write(version.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        return server;
    }
}
