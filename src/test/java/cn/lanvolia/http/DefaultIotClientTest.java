/*
 * Integration tests that run DefaultIotClient against a local Python stub server, started once for
 * the class, whose first output line gives the port stored into IotProfile.host. Each test gets a
 * fresh client instance, so no cached token carries over from one test to the next.
 */
package cn.lanvolia.http;

import cn.hutool.http.Method;
import cn.lanvolia.iot.exception.ClientException;
import cn.lanvolia.iot.exception.ServerException;
import cn.lanvolia.model.v202010.GeneralRequest;
import cn.lanvolia.model.v202203.CreateDeviceRequest;
import cn.lanvolia.model.v202203.UpdateDeviceRequest;
import cn.lanvolia.profile.GrantType;
import cn.lanvolia.profile.IotProfile;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.*;

public class DefaultIotClientTest {

    private static Process server;

    private final DefaultIotClient client = new DefaultIotClient();

    @BeforeClass
    public static void startServer() throws Exception {
        // The first line the stub writes is read as its port, so the host is set before any test
        // runs.
        server = new ProcessBuilder("python3", "stubs/iot_server.py", "0").start();
        IotProfile.host = "127.0.0.1:" + new Scanner(server.getInputStream()).nextLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void tokens() throws Exception {
        String token = client.getAccessToken().getAccessToken();
        // A refresh grant must yield a different access token from the earlier password grant.
        assertNotEquals(token, client.getAccessToken(GrantType.refresh_token).getAccessToken());
        assertNotNull(client.getAccessToken(GrantType.client_credentials).getAccessToken());
        // Restarts the server while this client keeps its old token; the next query is expected to
        // fail, and if that failure is a 401 the client drops its token, letting register sign in
        // anew.
        stopServer();
        startServer();
        assertThrows(ServerException.class, () -> client.query("pk", "none"));
        client.register(new CreateDeviceRequest("pk", "lamp"));
    }

    @Test
    public void generalRequest() {
        String url = IotProfile.host + "/api/iot/v2/device/query/pk/none";
        // doAction without a class returns the raw body even for a failed lookup.
        assertTrue(client.doAction(new GeneralRequest(url, Method.POST, "{}")).contains("device not found"));
    }

    @Test
    public void devices() {
        String id = client.register(new CreateDeviceRequest("pk", "lamp"));
        UpdateDeviceRequest update = new UpdateDeviceRequest("pk", id);
        update.setDetail("room 1");
        client.update(update);
        assertTrue(client.online("pk", id).getData().toString().contains("\"status\":\"online\""));
        client.offline("pk", id);
        client.reportProperties("pk", id, Collections.singletonMap("on", true));
        client.reportEvent("pk", id, "alarm", Collections.singletonMap("level", 2));
        // Expected final state: status from the last offline call, the update's detail, and the
        // reported property and event all kept on the device.
        assertEquals("{\"deviceId\":\"" + id + "\",\"deviceName\":\"lamp\",\"status\":\"offline\",\"detail\":\"room 1\","
                + "\"properties\":{\"on\":true},\"events\":[{\"eventName\":\"alarm\",\"params\":{\"level\":2}}]}",
                client.query("pk", id).getData().toString());
        client.delete("pk", id);
        // After delete, a lookup must fail with code 404.
        try {
            client.query("pk", id);
            fail();
        } catch (ServerException e) {
            assertEquals("404", e.getCode());
        }
    }

    @Test(expected = ClientException.class)
    public void answerNotJson() {
        // The root path gives a body that is not a JSON object, so unmarshal throws
        // ClientException.
        client.doAction(new GeneralRequest(IotProfile.host + "/", Method.GET), IotResponse.class);
    }
}
