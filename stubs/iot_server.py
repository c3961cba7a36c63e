# Stand-in for the IoT platform, which can't be had here: ../shared/wire.md, in memory.
import json
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

access_tokens, refresh_tokens, devices = set(), set(), {}


def answer(data=None, code="0", err=None):
    return {"success": code == "0", "code": code, "errMsg": err, "data": data}


def token(body):
    if body.get("grant_type") == "refresh_token":
        if body.get("refresh_token") not in refresh_tokens:
            return answer(code="401", err="invalid refresh token")
        refresh_tokens.remove(body["refresh_token"])
    out = dict(answer(), access_token=uuid.uuid4().hex, refresh_token=uuid.uuid4().hex)
    access_tokens.add(out["access_token"])
    refresh_tokens.add(out["refresh_token"])
    return out


def device(action, keys, body):
    if action == "create":
        keys.append(uuid.uuid4().hex)
        devices[tuple(keys)] = {"deviceId": keys[-1], "deviceName": body.get("deviceName"), "status": "offline"}
        return answer(keys[-1])
    found = devices.get(tuple(keys))
    if found is None:
        return answer(code="404", err="device not found")
    if action == "update":
        found.update((k, v) for k, v in body.items() if k != "cmd")
    elif action == "delete":
        del devices[tuple(keys)]
    elif action in ("online", "offline"):
        found["status"] = action
    elif action == "properties":
        found.setdefault("properties", {}).update(body)
    elif action == "event":
        found.setdefault("events", []).append(body)
    return answer(found)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        path = self.path.split("/")
        if self.path == "/api/oauth/token":
            out = token(body)
        elif self.headers.get("Authorization", "")[7:] not in access_tokens:
            out = answer(code="401", err="unauthorized")
        else:
            out = device(path[5], path[6:], body) if path[1:5] == ["api", "iot", "v2", "device"] else answer(code="404")
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(out).encode())


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
