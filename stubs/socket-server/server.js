// Stand-in for the app's live socket.io server (port 10010), which cannot be had. Not part of the app.
// socket.io 0.9 speaks the protocol of androidasync's SocketIOClient (SocketService).
// Rooms: "score join" {score_room_id} joins a score room as audience; "score modify" / "score close"
// with score_room_id come from a participant of that room and go to the room's other sockets as
// receive:audience:* (audience) or receive:participant:* (participants). The coach/student events go
// to every other socket: "send coachs" -> "receive coach", "send intention" -> "receive user",
// "coach send confim" -> "receive coach confim". Every event is acknowledged with {code: 200}.
// SocketService passes the login key as the endpoint, so every endpoint is served alike.
// Start: node server.js [port=10010]
var port = Number(process.argv[2] || 10010);
var io = require('socket.io').listen(port, { log: false });
var sockets = [];
var rooms = {}; // score_room_id -> [{socket, role}]

function relay(socket, list, event, data) {
  list.forEach(function (s) { if (s !== socket) s.emit(event, data); });
}

function roomOf(data) {
  var id = data && data.score_room_id;
  return id === undefined ? null : (rooms[id] = rooms[id] || []);
}

function enter(room, socket, role) {
  if (!room.some(function (m) { return m.socket === socket; })) room.push({ socket: socket, role: role });
}

function scoreEvent(socket, data, name) {
  var room = roomOf(data);
  if (!room) return;
  enter(room, socket, 'participant');
  room.forEach(function (m) {
    if (m.socket !== socket) m.socket.emit('receive:' + m.role + ':' + name, data);
  });
}

function serve(nsp) {
  nsp.on('connection', function (socket) {
    sockets.push(socket);
    function on(event, handle) {
      socket.on(event, function (data, ack) {
        console.log('socket-server: ' + event + ' ' + JSON.stringify(data));
        handle(data);
        if (typeof ack === 'function') ack({ code: 200 });
      });
    }
    on('score join', function (data) { var room = roomOf(data); if (room) enter(room, socket, 'audience'); });
    on('score modify', function (data) { scoreEvent(socket, data, 'modify'); });
    on('score close', function (data) { scoreEvent(socket, data, 'close'); delete rooms[data && data.score_room_id]; });
    on('send coachs', function (data) { relay(socket, sockets, 'receive coach', data); });
    on('send intention', function (data) { relay(socket, sockets, 'receive user', data); });
    on('coach send confim', function (data) { relay(socket, sockets, 'receive coach confim', data); });
    socket.on('disconnect', function () {
      sockets.splice(sockets.indexOf(socket), 1);
      Object.keys(rooms).forEach(function (id) {
        rooms[id] = rooms[id].filter(function (m) { return m.socket !== socket; });
      });
    });
  });
}

serve(io.sockets);
var onClientMessage = io.onClientMessage;
io.onClientMessage = function (id, packet) {
  if (packet.type === 'connect' && !this.namespaces[packet.endpoint]) serve(this.of(packet.endpoint));
  onClientMessage.call(this, id, packet);
};
console.log('socket-server: stand-in of the app\'s socket.io server on port ' + port);
