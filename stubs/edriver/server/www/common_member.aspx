<!-- Replacement server's member page (MemberFragment): shows the login state the app sends; its buttons call the app's bridge handlers. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>会员</title>
<script>
function go(name, data) { window.bridge.call(name, JSON.stringify(data), ""); }
window.bridgeReceive = function (text) {
  var s = JSON.parse(text), in_ = s.isLogin == "1";
  document.getElementById("user").textContent = in_ ? s.data.username : "未登录";
  document.getElementById("out").style.display = in_ ? "" : "none";
  document.getElementById("in").style.display = in_ ? "none" : "";
};
</script></head><body>
<p id="user"></p>
<p id="in"><button onclick="go('jumpToRemember',{action:1})">登录</button>
<button onclick="go('jumpToRemember',{action:2})">注册</button></p>
<p id="out"><button onclick="go('uploadHeadPic',{})">更换头像</button>
<button onclick="go('jumpToRemember',{action:0})">退出登录</button></p>
</body></html>
